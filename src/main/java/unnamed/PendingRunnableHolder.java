/*
 * A mutable field with no synchronization; it starts as null.
 */
package unnamed;

/** A runnable waiting to run once (TaskRunnable kind 8 runs and clears it). */
public final class PendingRunnableHolder {
    public Runnable pendingRunnable;
}
