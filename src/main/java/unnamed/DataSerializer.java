/*
 * Combines a static work scheduler with an abstract callback. scheduleNext builds a
 * OneTimeWorkRequest for BellWorker with the given delay and enqueues it under one unique name,
 * while subclasses implement onLoaded and onFailed.
 */
package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import talrotor.recharge.notifications.BellWorker;

/**
 * Two roles: the static scheduleNext queues BellWorker's next refresh pass, and an instance is
 * the load callback of the emoji font loader (TaskRunnable kind 15), told when the metadata is
 * loaded or failed.
 */
public abstract class DataSerializer {
    /** Unique work name: the next pass is appended after the one that schedules it. */
    public static final String WORK_NAME = "bell_worker_refresh";

    /**
     * Queues one BellWorker pass delaySeconds after the current one ends (a finished or failed chain
     * is replaced); each pass schedules the next, so the bell keeps polling.
     */
    public static void scheduleNext(Context context, long delaySeconds) {
        // The delay is a minimum: 900 means at least 15 minutes, and WorkManager may start the
        // pass later.
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(BellWorker.class)
                .setInitialDelay(delaySeconds, TimeUnit.SECONDS)
                .build();
        WorkManager.getInstance(context).enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request);
    }

    public abstract void onLoaded(Object metadataRepo);

    public abstract void onFailed(Throwable error);
}
