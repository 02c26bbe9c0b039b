/*
 * Keeps workers and listeners in plain collections that all use one lock. The helpers below take
 * no lock themselves.
 */
package unnamed;

import androidx.work.impl.ExecutionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The running workers of WorkManager's processor, by work spec id, and the listeners told when a
 * worker has executed (DispatchTask2 kind 15). Read and changed under lock.
 */
public final class WorkExecutionTracker {
    public static final String TAG = WorkLogger.createTag("Processor");

    /**
     * Callers synchronize on this object around findWorker, removeWorker and listener changes.
     */
    public final Object lock = new Object();
    public final HashMap<String, Object> workers = new HashMap<>();
    public final List<ExecutionListener> listeners = new ArrayList<>();

    /**
     * Returns null when no worker runs for the id.
     */
    public Object findWorker(String workSpecId) {
        return this.workers.get(workSpecId);
    }

    public void removeWorker(String workSpecId) {
        this.workers.remove(workSpecId);
    }
}
