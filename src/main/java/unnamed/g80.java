package unnamed;

import android.app.Notification;

/** What a foreground worker shows: notification id (a), foreground service type (b) and the notification (c). */
public final class g80 {
    public final int a;
    public final int b;
    public final Notification c;

    public g80(int a, int b, Notification c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
