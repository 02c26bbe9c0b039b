/*
 * Adapts an operation, built by passing 4 to ApiOperation, to a TaskCompletionSource. Running it
 * removes the listener stored under a null key and completes the task with false when there was
 * none. A failure while running is delivered as an exception on the same source, and remote errors
 * are wrapped in an ApiException carrying their status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;

public final class TaskAdapter extends ApiOperation {
    public final TaskCompletionSource completionSource;

    public TaskAdapter(TaskCompletionSource taskCompletionSource) {
        super(4);
        this.completionSource = taskCompletionSource;
    }

    @Override
    public final boolean isAvailable(ListenerRequest listenerRequest) {
        // With no entry under the null key the operation reports itself unavailable. An existing
        // entry leads to Errors.unreachable.
        if (listenerRequest.listeners.get(null) == null) {
            return false;
        }
        Errors.unreachable();
        return false;
    }

    @Override
    public final Feature[] getFeatures(ListenerRequest listenerRequest) {
        if (listenerRequest.listeners.get(null) == null) {
            return null;
        }
        Errors.unreachable();
        return null;
    }

    public final void doExecute(ListenerRequest listenerRequest) {
        // remove returning null means nothing was registered under the null key, so the result is
        // FALSE.
        if (listenerRequest.listeners.remove(null) == null) {
            this.completionSource.setResult(Boolean.FALSE);
        } else {
            Errors.unreachable();
        }
    }

    @Override
    public final void runTask(ListenerRequest listenerRequest) throws DeadObjectException {
        try {
            // Never runs; lets the remote exception handlers below compile.
            if (false) {
                throw (DeadObjectException) null;
            }
            doExecute(listenerRequest);
        } catch (DeadObjectException e) {
            failWithStatus(TaskCallback.toStatus(e));
            throw e;
        } catch (RemoteException e2) {
            failWithStatus(TaskCallback.toStatus(e2));
        } catch (RuntimeException e3) {
            // Runtime failures reach the task as they are, without an ApiException wrapper.
            this.completionSource.setException(e3);
        }
    }

    @Override
    public final void failWithStatus(Status status) {
        this.completionSource.setException(new ApiException(status));
    }

    @Override
    public final void failWithException(Exception exception) {
        this.completionSource.setException(exception);
    }

    @Override
    public final void notifyListener(BinaryBitmap binaryBitmap, boolean z) {
    }
}
