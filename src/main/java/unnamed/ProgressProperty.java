/*
 * Animatable float property over a drawable, selected by kind, which the only constructor sets to
 * 0. For kind 0 the value is a progress level from 0 to 10000. setValue stores the level as the
 * indicator's end fraction and, when the spec has a wavy effect, animates the wave amplitude in or
 * out as the level enters or leaves the wave range. getValue scales the fraction back to a level.
 * The other kind hands the value to static MaterialButton helpers.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;

public final class ProgressProperty extends FloatValueProperty {
    public final int kind;

    public ProgressProperty() {
        super();
        kind = 0;
    }

    @Override
    public final void setValue(Drawable drawable, float value) {
        switch (kind) {
            case 0:
                {
                    WavyIndicatorDrawable indicator = (WavyIndicatorDrawable) drawable;
                    // Example: a value of 2500 gives an end fraction of 0.25, and getValue turns
                    // 0.25 back into 2500.
                    indicator.indicator.endFraction = value / 10000.0F;
                    indicator.invalidateSelf();
                    // The level is truncated to an int before the range test, so 999.9 becomes 999
                    // and stays outside the range.
                    int level = (int) value;
                    if (indicator.spec.hasWavyEffect(true)) {
                        Context context = indicator.context;
                        // The amplitude animator and both interpolators are created on the first
                        // call with a wavy spec and reused afterwards.
                        if (indicator.amplitudeAnimator == null) {
                            LinearInterpolator linear = AnimationHelpers.LINEAR_INTERPOLATOR;
                            indicator.amplitudeOnInterpolator = MotionHelpers.resolveInterpolator(context, 2130969495, linear);
                            indicator.amplitudeOffInterpolator = MotionHelpers.resolveInterpolator(context, 2130969487, linear);
                            (indicator.amplitudeAnimator = new ValueAnimator()).setDuration(500L);
                            indicator.amplitudeAnimator.setFloatValues(0.0F, 1.0F);
                            // The animator runs from 0 to 1 over 500 ms; the easing for each
                            // direction is kept in amplitudeInterpolator instead of on the
                            // animator.
                            indicator.amplitudeAnimator.setInterpolator(null);
                            indicator.amplitudeAnimator.addUpdateListener(new IndicatorUpdateListener(0, indicator));
                        }
                        float levelValue = level;
                        // The wave is shown only between 10% and 90% progress
                        float targetFraction;
                        if (levelValue >= 1000.0F && levelValue <= 9000.0F) {
                            targetFraction = 1.0F;
                        } else {
                            targetFraction = 0.0F;
                        }
                        float currentTarget = indicator.targetAmplitudeFraction;
                        ValueAnimator animator = indicator.amplitudeAnimator;
                        // A changed target cancels any running animation, then runs forward to
                        // show the wave or in reverse to hide it; for example, level 500 with a
                        // current target of 1 sets the target to 0 and reverses.
                        if (targetFraction != currentTarget) {
                            if (animator.isRunning()) {
                                indicator.amplitudeAnimator.cancel();
                            }
                            indicator.targetAmplitudeFraction = targetFraction;
                            if (targetFraction == 1.0F) {
                                indicator.amplitudeInterpolator = indicator.amplitudeOnInterpolator;
                                indicator.amplitudeAnimator.start();
                            } else {
                                indicator.amplitudeInterpolator = indicator.amplitudeOffInterpolator;
                                indicator.amplitudeAnimator.reverse();
                            }
                        } else if (!animator.isRunning()) {
                            // With the target unchanged and nothing running, the amplitude snaps
                            // straight to the target and the drawable is redrawn.
                            indicator.indicator.amplitudeFraction = targetFraction;
                            indicator.invalidateSelf();
                        }
                    }
                    return;
                }
            default:
                MaterialButton.c((MaterialButton) (Object) drawable, value);
                return;
        }
    }

    @Override
    public final float getValue(Drawable drawable) {
        switch (kind) {
            case 0:
                return ((WavyIndicatorDrawable) drawable).indicator.endFraction * 10000.0F;
            default:
                return MaterialButton.b((MaterialButton) (Object) drawable);
        }
    }
}
