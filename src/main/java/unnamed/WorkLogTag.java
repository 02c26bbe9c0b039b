/*
 * Holds a single log tag constant; it cannot be instantiated.
 */
package unnamed;

/** Log tag of the worker factory. */
public final class WorkLogTag {
    public static final String TAG = WorkLogger.createTag("WorkerFactory");

    private WorkLogTag() {
    }
}
