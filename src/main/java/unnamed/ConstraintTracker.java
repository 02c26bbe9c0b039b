/*
 * Base for a tracker that keeps a current value and, on each change, posts a task to the executor
 * with a snapshot of its listeners. Subclasses supply readValue, startTracking and stopTracking.
 * Only the application-level Context is kept.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class ConstraintTracker {
    public final Context appContext;
    public Object currentValue;
    public final FragmentStore taskExecutor;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public ConstraintTracker(Context context, FragmentStore taskExecutor) {
        this.taskExecutor = taskExecutor;
        Context applicationContext = context.getApplicationContext();
        this.appContext = applicationContext;
    }

    public final void updateValue(Object obj) {
        synchronized (this.lock) {
            Object previous = this.currentValue;
            // Equal values are dropped so listeners only hear changes; a null previous value
            // always counts as a change.
            if (previous == null || !previous.equals(obj)) {
                this.currentValue = obj;
                // The copy means the posted task iterates a fixed list even if listeners change
                // later.
                List snapshot = CollectionsKt.toList(this.listeners);
                this.taskExecutor.runOnExecutor(new TaskRunnable3(12, snapshot, this));
                return;
            }
        }
    }

    public abstract Object readValue();

    public abstract void startTracking();

    public abstract void stopTracking();
}
