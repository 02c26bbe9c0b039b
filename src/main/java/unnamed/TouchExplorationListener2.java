/*
 * Reacts to touch exploration being switched on by asking a Material scroll-hiding behavior to
 * show its view again, but only when that behavior's currentState is 1. The type field picks the
 * class the stored behavior is cast to: 0 for HideBottomViewOnScrollBehavior, which calls slideUp,
 * and any other value for HideViewOnScrollBehavior, which calls slideIn.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

// When touch exploration turns on, brings a hidden view back on screen.
public final class TouchExplorationListener2 implements AccessibilityManager.TouchExplorationStateChangeListener {
    /**
     * Must match the real class of behavior, or the cast in onTouchExplorationStateChanged throws
     * ClassCastException.
     */
    public final int type;
    public final CoordinatorBehavior behavior;
    public final View view;

    public TouchExplorationListener2(CoordinatorBehavior coordinatorBehavior, View view, int i) {
        this.type = i;
        this.behavior = coordinatorBehavior;
        this.view = view;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        int i = this.type;
        View view = this.view;
        CoordinatorBehavior coordinatorBehavior = this.behavior;
        switch (i) {
            case 0:
                HideBottomViewOnScrollBehavior hideBottomViewOnScrollBehavior = (HideBottomViewOnScrollBehavior) coordinatorBehavior;
                // Turning exploration off, or any state other than 1, leaves the view as it is.
                if (enabled && hideBottomViewOnScrollBehavior.currentState == 1) {
                    hideBottomViewOnScrollBehavior.slideUp(view);
                    return;
                }
                return;
            default:
                HideViewOnScrollBehavior hideViewOnScrollBehavior = (HideViewOnScrollBehavior) coordinatorBehavior;
                if (enabled && hideViewOnScrollBehavior.currentState == 1) {
                    hideViewOnScrollBehavior.slideIn(view);
                    return;
                }
                return;
        }
    }
}
