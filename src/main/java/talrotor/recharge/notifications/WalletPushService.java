package talrotor.recharge.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import talrotor.recharge.NotificationActivity;
import unnamed.BackgroundTask;
import unnamed.NotificationCenter;

/**
 * Receives push messages and token changes. A message becomes one of the app's notifications: it
 * is stored in the notification list and shown as a system notification.
 */
public final class WalletPushService extends FirebaseMessagingService {
    /**
     * The new token is registered with the push backend on its own thread (BackgroundTask 13).
     */
    @Override
    public void onNewToken(String token) {
        new Thread(new BackgroundTask(13, this, token)).start();
    }

    /**
     * Title and text come from the notification part, else from the "title" and "body" (or
     * "message") data fields. The category is derived from the text, as for server notifications.
     * NotificationCenter drops a message that repeats a recent one and one with neither title nor
     * text.
     */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        String title = notification != null ? notification.getTitle() : null;
        if (title == null) {
            title = data.get("title");
        }
        String body = notification != null ? notification.getBody() : null;
        if (body == null) {
            body = data.get("body") != null ? data.get("body") : data.get("message");
        }
        if (title == null) {
            title = "";
        }
        if (body == null) {
            body = "";
        }
        String type = NotificationActivity.categoryName(NotificationActivity.classify(title + " " + body));
        NotificationCenter.postNotification(this, title, body, type, true, false, null);
    }
}
