/*
 * Is the single-method factory for background workers by class name. Errors in creation propagate
 * to the caller.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

/** Creates the background worker of the given class name with its parameters. */
public interface WorkerCreator {
    BackgroundWorker createWorker2(Context context, String className, WorkerParameters parameters) throws Exception;
}
