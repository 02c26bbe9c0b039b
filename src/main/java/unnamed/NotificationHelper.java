/*
 * Each call runs both steps. Repeated calls sync the token again but never queue a second alert
 * pass.
 */
package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import talrotor.recharge.notifications.BellWorker;

/**
 * Called once notifications may be shown (permission granted, or none needed): the push token is
 * synced again and the background alert pass (BellWorker, which then reschedules itself) is
 * started unless one is already queued.
 */
public final class NotificationHelper {
    private NotificationHelper() {
    }

    public static void refreshNotifications(Context context) {
        PushTokenSync.INSTANCE.sync(context, true);
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BellWorker.class).build();
        // With KEEP, pending work under the same unique name stays in place and this new request
        // is dropped, so repeated calls never queue duplicates.
        WorkManager.getInstance(context).enqueueUniqueWork(DataSerializer.WORK_NAME, ExistingWorkPolicy.KEEP, request);
    }
}
