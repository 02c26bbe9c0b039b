/*
 * Animator listener for a ProgressIndicator, where mode selects the behaviour. Mode 0 advances the
 * indicator's index on each repeat. Mode 1 resets the indicator when the animation ends and then
 * notifies its callback if one is set. Other events only run the adapter defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ProgressAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public final ProgressIndicator owner;

    public ProgressAnimatorListener(ProgressIndicator indicator, int mode) {
        this.mode = mode;
        owner = indicator;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        switch (mode) {
            case 0:
                super.onAnimationRepeat(animator);
                // The index moves forward by the length of STEPS and wraps modulo the number of
                // model items, e.g. index 3 with 4 steps and 6 items becomes 1.
                owner.index = (owner.index + ProgressIndicator.STEPS.length) % owner.model.items.length;
                break;
            default:
                super.onAnimationRepeat(animator);
                break;
        }

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (mode) {
            default:
                super.onAnimationEnd(animator);
                break;
            case 1:
                super.onAnimationEnd(animator);
                // Reset runs before the callback, so the callback sees the indicator already
                // reset.
                owner.reset();
                AnimationCallback callback = owner.callback;
                if (callback != null) {
                    callback.onAnimationEnd((ProgressItem)owner.progressItem);
                }
                break;
        }
    }
}
