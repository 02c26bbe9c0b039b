/*
 * Starts sync work on the given executor only while the user is unlocked, and returns an already
 * completed task otherwise. Both entry points hand this object to a SyncTask, with kind 0 from get
 * and kind 1 from syncListeners.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

public final class SyncCoordinator
        implements SyncSource, SyncRegistrar {
    public final LazyValue store;
    public final Context context;
    public final Executor executor;
    public final Set listeners;
    public final Supplier gate;

    public SyncCoordinator(
            Context context,
            String name,
            Set listeners,
            Supplier store,
            Executor executor) {
        // store is a new LazyValue of context and name, while the Supplier passed in as the store
        // argument is kept in gate.
        this.store =
                new LazyValue(
                        1, context, name);
        this.listeners = listeners;
        this.executor = executor;
        this.gate = store;
        this.context = context;
    }

    /**
     * A locked user gets a finished task holding an empty string, and the executor is not used.
     */
    public TaskResult get() {
        if (!Checks.isUserUnlocked(
                this.context)) {
            return TaskUtils.forResult(
                    "");
        }
        SyncTask task =
                new SyncTask(
                        0, this);
        return TaskUtils.call(
                this.executor,
                task);
    }

    /**
     * Nothing is scheduled when there are no listeners or the user is locked; otherwise a kind 1
     * SyncTask is submitted.
     */
    public void syncListeners() {
        if (this.listeners.size() <= 0) {
            TaskUtils.forResult(
                    (Object) null);
            return;
        }
        if (!Checks.isUserUnlocked(
                this.context)) {
            TaskUtils.forResult(
                    (Object) null);
        } else {
            SyncTask task =
                    new SyncTask(
                            1, this);
            TaskUtils.call(
                    this.executor,
                    task);
        }
    }
}
