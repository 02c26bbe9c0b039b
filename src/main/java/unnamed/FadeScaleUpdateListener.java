/*
 * Copies a ValueAnimator's current Float value onto the holder's targetView, as alpha in mode 0
 * and as both X and Y scale in any other mode, so one class drives either a fade or a uniform
 * scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeScaleUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final ListController holder;

    public FadeScaleUpdateListener(ListController holder, int i) {
        this.mode = i;
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ListController holder = this.holder;
        switch (this.mode) {
            case 0: {
                // The animator must produce Float values, or this cast throws.
                float alpha = (Float) valueAnimator.getAnimatedValue();
                holder.targetView.setAlpha(alpha);
                return;
            }
            default: {
                float scale = (Float) valueAnimator.getAnimatedValue();
                View view = holder.targetView;
                view.setScaleX(scale);
                view.setScaleY(scale);
                return;
            }
        }
    }
}
