/*
 * Reacts to a view being attached by moving the state manager's owner to its expected state and
 * then force-completing every running effect in the owner view's parent; detaching does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final InflaterFactory factory;
    public final StateManager stateManager;

    public AttachStateListener(InflaterFactory inflaterFactory, StateManager stateManager) {
        this.factory = inflaterFactory;
        this.stateManager = stateManager;
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewAttachedToWindow(View view) {
        StateManager stateManager = this.stateManager;
        ViewOwner owner = stateManager.owner;
        // Runs before the controller lookup; the parent is cast to ViewGroup, so it must be one
        // (or null) at this point.
        stateManager.moveToExpectedState();
        EffectsController.getOrCreate((ViewGroup) owner.view.getParent(), this.factory.manager.getControllerFactory()).forceCompleteAll();
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public final void onViewDetachedFromWindow(View view) {
    }
}
