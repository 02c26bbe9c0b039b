/*
 * Animator listener that finishes one view holder's animation on a ViewAnimator. The constructor
 * picks the state: passing the animator before the view gives 0, and passing the view before the
 * animator gives 1. State 0 clears the holder from pendingAdditions and state 1 clears it from
 * pendingRemovals, both before dispatchFinished.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Always 0 or 1, fixed by the constructor that ran.
     */
    public final int state;
    public final ViewAnimator adapter;
    public final ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;

    public ViewAnimatorListener(ViewAnimator adapter, ViewHolder holder, ViewPropertyAnimator animator, View view) {
        this.state = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    public ViewAnimatorListener(ViewAnimator adapter, ViewHolder holder, View view, ViewPropertyAnimator animator) {
        this.state = 1;
        this.adapter = adapter;
        this.holder = holder;
        this.view = view;
        this.animator = animator;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        switch (this.state) {
            case 1:
                // A cancelled state 1 animation gets full opacity back here. State 0 leaves the
                // alpha reset to onAnimationEnd.
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        int i = this.state;
        ViewHolder viewHolder = this.holder;
        ViewAnimator viewAnimator = this.adapter;
        ViewPropertyAnimator viewPropertyAnimator = this.animator;
        switch (i) {
            case 0:
                // Detaching the listener first keeps a reused animator from calling back into this
                // holder.
                viewPropertyAnimator.setListener(null);
                // Only state 0 resets alpha on end; state 1 does it on cancel.
                this.view.setAlpha(1.0f);
                viewAnimator.onAnimationDone(viewHolder);
                // The holder leaves its pending set before dispatchFinished is called.
                viewAnimator.pendingAdditions.remove(viewHolder);
                viewAnimator.dispatchFinished();
                return;
            default:
                viewPropertyAnimator.setListener(null);
                viewAnimator.onAnimationDone(viewHolder);
                viewAnimator.pendingRemovals.remove(viewHolder);
                viewAnimator.dispatchFinished();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        switch (this.state) {
            case 0:
                // Does nothing beyond getClass, which throws NullPointerException if adapter is
                // null.
                this.adapter.getClass();
                return;
            default:
                this.adapter.getClass();
                return;
        }
    }
}
