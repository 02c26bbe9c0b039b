/*
 * Each switchTo call first cancels any fade still running, both this class's ValueAnimator and
 * each section's view property animation. It then records every section's current alpha, so a new
 * fade starts from wherever an interrupted one stopped. Only one fade runs at a time, and the
 * animator field keeps it so the next call can cancel it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 * Marks one of the home screen's bottom navigation sections as the current one. The sections are
 * in the order of their HomeActionListener indexes (history, wallet, support, settings, scan).
 * The current section is selected and fully opaque, the others are dimmed; with animate the
 * change fades over 200 ms, otherwise it is set at once.
 */
public final class PanelSectionAnimator {
    private static final float DIMMED = 0.7f;

    /**
     * The order is fixed at construction and switchTo's index counts into it. An index outside
     * 0..4 selects no section and dims all five.
     */
    public final List sections;
    public ValueAnimator animator;

    public PanelSectionAnimator(MainBinding binding) {
        this.sections = Arrays.asList(binding.navHistory, binding.navWallet, binding.navSupport,
                binding.navSettings, binding.navScan);
    }

    public final void switchTo(final int index, boolean animate) {
        if (this.animator != null) {
            this.animator.cancel();
            this.animator = null;
        }
        final int count = this.sections.size();
        final float[] start = new float[count];
        for (int i = 0; i < count; i++) {
            LinearLayout section = (LinearLayout) this.sections.get(i);
            section.animate().cancel();
            section.setSelected(i == index);
            // Read after the cancel, so a switch made mid-fade continues from the visible alpha
            // instead of jumping.
            start[i] = section.getAlpha();
        }
        if (!animate) {
            for (int i = 0; i < count; i++) {
                ((LinearLayout) this.sections.get(i)).setAlpha(i == index ? 1f : DIMMED);
            }
            return;
        }
        ValueAnimator fade = ValueAnimator.ofFloat(0f, 1f);
        fade.setDuration(200L);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                for (int i = 0; i < count; i++) {
                    float end = i == index ? 1f : DIMMED;
                    ((LinearLayout) sections.get(i)).setAlpha(start[i] + (end - start[i]) * fraction);
                }
            }
        });
        this.animator = fade;
        fade.start();
    }
}
