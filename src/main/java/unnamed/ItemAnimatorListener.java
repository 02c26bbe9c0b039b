/*
 * An animator listener for one item's move animation, created with its owner, holder, view and the
 * flags telling which translation axes it moves. A cancelled animation snaps the moved axes back
 * to zero translation. On end it detaches itself, reports the holder as finished to the owner,
 * drops the holder from the owner's moveAnimations list and lets the owner check whether all work
 * is done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {

   public final View itemView;
   public final ListAnimator owner;
   public final ViewPropertyAnimator animator;
   public final ItemHolder viewHolder;

   /**
    * Non-zero means the X translation was animated and must be reset on cancel. Zero leaves that
    * axis untouched.
    */
   public final int hasTranslationX;
   public final int hasTranslationY;

   public ItemAnimatorListener(
           ListAnimator owner,
           ItemHolder viewHolder,
           int hasTranslationX,
           View itemView,
           int hasTranslationY,
           ViewPropertyAnimator animator
   ) {
      this.owner = owner;
      this.viewHolder = viewHolder;
      this.hasTranslationX = hasTranslationX;
      this.itemView = itemView;
      this.hasTranslationY = hasTranslationY;
      this.animator = animator;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      // Nothing to do when the animation starts.
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      // Android calls onAnimationEnd after a cancel as well, so cleanup is left to that method and
      // only the translation is reset here.
      if (this.hasTranslationX != 0) {
         this.itemView.setTranslationX(0.0F);
      }
      if (this.hasTranslationY != 0) {
         this.itemView.setTranslationY(0.0F);
      }
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // Clearing the listener stops a later reuse of the same ViewPropertyAnimator from calling
      // this instance again.
      this.animator.setListener(null);
      this.owner.dispatchFinished(this.viewHolder);
      // The holder is removed before finishIfDone runs, so the check sees this move as already
      // gone.
      this.owner.moveAnimations.remove(this.viewHolder);
      this.owner.finishIfDone();
   }
}
