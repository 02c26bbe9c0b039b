/*
 * Turns an untyped metadata-load callback into a typed one and holds two home-screen steps. A
 * subclass writes onSuccess and onFailure, and the inherited hooks forward to them. The static
 * helpers keep no state and just pass the call on.
 */
package unnamed;

import android.content.Context;

import talrotor.recharge.MainActivity;

/**
 * Two roles. As a base class it is the callback of an emoji metadata load: onSuccess gets the
 * loaded metadata store, onFailure the error (DataSerializer's onLoaded / onFailed hand them on).
 * Its static helpers are the steps the home screen runs once the wallet is unlocked.
 */
public abstract class ActivityUtils extends DataSerializer {
    public abstract void onFailure(Throwable error);

    public abstract void onSuccess(FragmentStore store);

    @Override
    public void onLoaded(Object metadataRepo) {
        onSuccess((FragmentStore) metadataRepo);
    }

    @Override
    public void onFailed(Throwable error) {
        onFailure(error);
    }

    /** Brings the home screen's unread notification count up to date. */
    public static void prepareActivity(MainActivity activity) {
        activity.updateNotificationBadge();
    }

    /** Queues the next background alert pass (BellWorker) delaySeconds from now. */
    public static void scheduleDelay(Context context, long delaySeconds) {
        DataSerializer.scheduleNext(context, delaySeconds);
    }
}
