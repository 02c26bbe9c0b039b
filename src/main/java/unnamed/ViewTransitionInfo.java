/*
 * Mutable holder that groups a view with its animator, callback, transition name, state and window
 * id.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

public final class ViewTransitionInfo {
   public Animator animator;
   public AnimatorCallback callback;
   public View view;
   public String transitionName;
   public TransitionState state;
   public WindowId windowId;
}
