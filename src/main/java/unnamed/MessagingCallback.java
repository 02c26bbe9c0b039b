/*
 * Handles an asynchronous result for a FirebaseMessaging instance in one of two modes chosen by
 * kind. Kind 0 receives a TimestampTask. It schedules the task with delay 0 only when a check on
 * the messaging object passes, the task's queue is non-empty, and no sync is already scheduled.
 * Any other kind receives a TokenResult, passes its value to ActivityUtils.handle, then calls e()
 * on the messaging instance.
 */
package unnamed;

import com.google.firebase.messaging.FirebaseMessaging;

public final class MessagingCallback implements ResultCallback {
    public final int kind;
    public final FirebaseMessaging messaging;

    public MessagingCallback(FirebaseMessaging firebaseMessaging, int i) {
        this.kind = i;
        this.messaging = firebaseMessaging;
    }

    @Override // unnamed.ResultCallback
    public final void onResult(Object obj) {
        int i = this.kind;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (i) {
            case 0:
                TimestampTask timestampTask = (TimestampTask) obj;
                if (firebaseMessaging.e.c() && timestampTask.queue.peek() != null) {
                    boolean syncScheduled;
                    // The syncScheduled flag is read while holding the task's own monitor.
                    synchronized (timestampTask) {
                        syncScheduled = timestampTask.syncScheduled;
                    }
                    if (!syncScheduled) {
                        timestampTask.schedule(0L);
                    }
                }
                return;
            default:
                TokenResult tokenResult = (TokenResult) obj;
                // A null token result is ignored entirely.
                if (tokenResult != null) {
                    ActivityUtils.handle(tokenResult.value);
                    firebaseMessaging.e();
                }
                return;
        }
    }
}
