/*
 * Holds one NotificationManagerCompat for its context and forwards to notify; posting again with
 * the same id replaces the notification shown under that id.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Posts a built notification through NotificationManagerCompat. Callers check the
 * POST_NOTIFICATIONS permission before posting.
 */
public final class NotificationSender {
    public final NotificationManagerCompat manager;

    public NotificationSender(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }

    @SuppressWarnings("MissingPermission")
    public final void postNotification(int id, Notification notification) {
        manager.notify(id, notification);
    }
}
