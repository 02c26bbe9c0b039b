/*
 * Keeps a spinner's per-cycle state in step with animator callbacks. Start resets the rotation
 * count. Each repeat finalises the ring, carries its end values forward and advances its color,
 * then either counts a rotation or, when the drawable is finishing, restarts the animator.
 */
package unnamed;

import android.animation.Animator;

public final class SpinnerAnimatorListener implements Animator.AnimatorListener {
    public final ProgressSpinnerDrawable drawable;
    public final SpinnerRing animState;

    public SpinnerAnimatorListener(ProgressSpinnerDrawable drawable, SpinnerRing animState) {
        this.drawable = drawable;
        this.animState = animState;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        ProgressSpinnerDrawable drawable = this.drawable;
        SpinnerRing ring = animState;
        drawable.applyTransformation(1.0f, ring, true);
        // The end-of-cycle trims and rotation become the next cycle's starting values.
        ring.startingStartTrim = ring.startTrim;
        ring.startingEndTrim = ring.endTrim;
        ring.startingRotation = ring.rotation;
        // Colors wrap around; with three colors, index 2 goes back to 0.
        ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
        if (drawable.finishing) {
            drawable.finishing = false;
            animator.cancel();
            // Restarts at 1332 ms without counting a rotation, and turns off the arrow if it was
            // shown.
            animator.setDuration(1332);
            animator.start();
            if (ring.showArrow) {
                ring.showArrow = false;
                return;
            }
            return;
        }
        drawable.rotationCount += 1.0f;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        drawable.rotationCount = 0.0f;
    }
}
