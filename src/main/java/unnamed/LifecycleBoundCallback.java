/*
 * Ties a back-press callback to a lifecycle. The constructor subscribes to the lifecycle. ON_START
 * appends the callback to the dispatcher and keeps a cancellable for that registration, and
 * ON_STOP cancels it. ON_DESTROY, or an explicit cancel, unsubscribes from the lifecycle and
 * detaches the callback. The cancellable field is shared by the start, stop and cancel paths.
 */
package unnamed;

public final class LifecycleBoundCallback implements StateChangeObserver, CancelHandle {
    public final BackPressCallback callback;
    public final ObservedLifecycle lifecycle;
    public final BackPressDispatcher dispatcher;
    public BackPressCancellable cancellable;

    public LifecycleBoundCallback(BackPressDispatcher dispatcher, ObservedLifecycle lifecycle, BackPressCallback callback) {
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
        this.callback = callback;
        lifecycle.addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleSource source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            BackPressCallback startedCallback = this.callback;
            BackPressDispatcher backDispatcher = this.dispatcher;
            backDispatcher.callbacks.addLast(startedCallback);
            BackPressCancellable added = new BackPressCancellable(backDispatcher, startedCallback);
            startedCallback.cancellables.add(added);
            // Enabled state is recalculated right after adding. The callback's enabled-change hook
            // is then pointed at the dispatcher's updateEnabledCallbacks, so later toggles of the
            // callback also refresh the dispatcher.
            backDispatcher.updateEnabledCallbacks();
            startedCallback.enabledChangedCallback = new MethodReference(0, backDispatcher, BackPressDispatcher.class, "updateEnabledCallbacks", "updateEnabledCallbacks()V", 0, 0, 1);
            this.cancellable = added;
            return;
        }
        if (event == LifecycleEvent.ON_STOP) {
            BackPressCancellable current = this.cancellable;
            // ON_STOP cancels the registration but leaves the field set, and the next ON_START
            // overwrites it with a fresh cancellable.
            if (current != null) {
                current.cancel();
                return;
            }
            return;
        }
        if (event == LifecycleEvent.ON_DESTROY) {
            cancel();
        }
    }

    @Override
    public void cancel() {
        this.lifecycle.removeObserver(this);
        BackPressCallback backCallback = this.callback;
        backCallback.cancellables.remove(this);
        BackPressCancellable current = this.cancellable;
        if (current != null) {
            current.cancel();
        }
        // Clearing the field means a second cancel finds nothing to cancel.
        this.cancellable = null;
    }
}
