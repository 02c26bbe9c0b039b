/*
 * Base for a queued call identified by requestCode: subclasses run it against a request and report
 * completion, failure or a status.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskCallback {
    public final int requestCode;

    public TaskCallback(int requestCode) {
        this.requestCode = requestCode;
    }

    public abstract void execute(ListenerRequest request) throws DeadObjectException;

    public abstract void onComplete(CallbackTracker tracker, boolean flag);

    public abstract void onFailure(Exception exception);

    public abstract void onStatus(Status status);

    public static Status toStatus(RemoteException remoteException) {
        // Builds status code 19 with the text 'SimpleName: message', for example
        // 'DeadObjectException: null' when the exception has no message.
        return new Status(19, remoteException.getClass().getSimpleName() + ": " + remoteException.getLocalizedMessage(), null, null);
    }
}
