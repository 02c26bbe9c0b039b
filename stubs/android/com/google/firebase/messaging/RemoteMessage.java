// Stand-in for Firebase Cloud Messaging's RemoteMessage (firebase-messaging is not served here),
// with only the members the app calls. Like the real one it is read from the extras of the
// message intent: the "gcm.n.*" / "gcm.notification.*" keys form the notification part, every
// other key that is not a transport key ("google.*", "gcm.*", "from", "message_type",
// "collapse_key") is the data payload.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                    && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                data.put(key, (String) value);
            }
        }
        return data;
    }

    /**
     * The notification part, or null when the message carries data only.
     */
    public Notification getNotification() {
        String title = text("title");
        String body = text("body");
        // This stub decides by the presence of a title or body. The real class goes by the gcm.n.e
        // flag, so a flagged message with neither gives null here.
        if (title == null && body == null) {
            return null;
        }
        return new Notification(title, body);
    }

    private String text(String name) {
        String value = bundle.getString("gcm.n." + name);
        return value != null ? value : bundle.getString("gcm.notification." + name);
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
