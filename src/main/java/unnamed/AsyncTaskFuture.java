/*
 * Wraps a background worker in a FutureTask and, when it finishes, hands the outcome to the owning
 * BackgroundTask. done() runs after normal completion, failure or cancellation. It passes a
 * result, or null, to postResult only while the task's invoked flag is still false.
 */
package unnamed;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AsyncTaskFuture extends FutureTask {
    public final BackgroundTask task;

    public AsyncTaskFuture(BackgroundTask backgroundTask, WorkerCallable callable) {
        super(callable);
        this.task = backgroundTask;
    }

    @Override
    public final void done() {
        BackgroundTask task = this.task;
        AtomicBoolean invoked = task.invoked;
        try {
            Object result = get();
            if (!invoked.get()) {
                task.postResult(result);
                return;
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            // A failure thrown inside the callable arrives wrapped in ExecutionException, and its
            // cause is rethrown unchecked.
            throw new RuntimeException("An error occurred while executing doInBackground()", e.getCause());
        } catch (CancellationException e) {
            // A cancelled task still reports completion, with a null result.
            if (!invoked.get()) {
                task.postResult(null);
            }
        } catch (Throwable e) {
            throw new RuntimeException("An error occurred while executing doInBackground()", e);
        }
    }
}
