/*
 * Wraps a Runnable so it can be passed around; execute runs it on the calling thread, once per
 * call.
 */
package unnamed;

/** An action posted for later (TaskRunnable kind 9 runs it). */
public final class DeferredAction {
    public final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public static void execute(DeferredAction deferred) {
        deferred.action.run();
    }
}
