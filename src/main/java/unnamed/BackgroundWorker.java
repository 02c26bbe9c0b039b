/*
 * An abstract base that only stores the context and work parameters for subclasses. The used flag
 * starts false, and setting and checking it is left to subclasses.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/**
 * A background worker: built with its context and parameters; used is set once it has been started,
 * so one instance is never run twice.
 */
public abstract class BackgroundWorker {
    public final Context context;
    public final WorkerParameters parameters;
    public boolean used;

    public BackgroundWorker(Context context, WorkerParameters parameters) {
        this.context = context;
        this.parameters = parameters;
    }
}
