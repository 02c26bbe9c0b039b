/*
 * Animator update listener that asks the drawable to redraw on each frame, but only when the
 * controller's shouldAnimate(true) returns true, its animationMode is nonzero and the drawable is
 * visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

public final class DrawableAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IndicatorAnimator controller;
    public final IndicatorDrawable drawable;

    public DrawableAnimatorListener(IndicatorDrawable drawable, IndicatorAnimator controller) {
        this.drawable = drawable;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        IndicatorAnimator animator = this.controller;
        if (animator.shouldAnimate(true) && animator.animationMode != 0) {
            Drawable target = this.drawable;
            // A hidden drawable skips invalidateSelf, so no redraw is requested for it.
            if (target.isVisible()) {
                target.invalidateSelf();
            }
        }
    }
}
