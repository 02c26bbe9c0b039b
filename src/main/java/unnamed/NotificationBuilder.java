/*
 * Collects notification settings in public fields and converts them in a single build call. The
 * fields on the shared notification object and the plain fields are combined only inside build, so
 * they can be set in any order beforehand. Each build call makes a new Notification from the
 * values current at that moment.
 */
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * Notification builder whose callers set the content through fields (title, text, intent,
 * priority, colour, visibility, silent, and the small icon, defaults and flags on
 * {@link #notification}); build() hands them to NotificationCompat.Builder for the channel given
 * at construction.
 */
public final class NotificationBuilder {
    /** Texts longer than this are cut, as NotificationCompat does. */
    public static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Carries the small icon, defaults and flags into the built notification. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int priority;
    public int color;
    public int visibility;
    public boolean silent;
    public Bitmap largeIcon;
    public NotificationCompat.Style style;
    public boolean autoCancel;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        // when is captured at construction, so the time shown is when the builder was made, not
        // when build runs.
        this.notification.when = System.currentTimeMillis();
        this.notification.audioStreamType = -1;
    }

    /** Null stays null; text over 5120 characters is cut to that length. */
    public static CharSequence limitText(CharSequence text) {
        if (text == null) {
            return null;
        }
        // A 6000-character text returns its first 5120 characters, and a text of exactly 5120
        // characters is returned unchanged.
        return text.length() > MAX_CHARSEQUENCE_LENGTH ? text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) : text;
    }

    public final NotificationBuilder setLargeIcon(Bitmap bitmap) {
        this.largeIcon = bitmap;
        return this;
    }

    public final NotificationBuilder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return this;
    }

    public final NotificationBuilder setAutoCancel(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public final Notification build() {
        // Fields that were never assigned pass their defaults: null texts and intent, and zero for
        // priority, colour and visibility.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setPriority(priority)
                .setColor(color)
                .setVisibility(visibility)
                .setSilent(silent)
                .setAutoCancel(autoCancel);
        // Large icon and style are applied only when set, so leaving them null keeps
        // NotificationCompat's own defaults.
        if (largeIcon != null) {
            builder.setLargeIcon(largeIcon);
        }
        if (style != null) {
            builder.setStyle(style);
        }
        // Lights are requested only when FLAG_SHOW_LIGHTS is set in notification.flags. They use
        // the colour field and stay on for 1000 ms, then off for 2000 ms.
        if ((notification.flags & Notification.FLAG_SHOW_LIGHTS) != 0) {
            builder.setLights(color, 1000, 2000);
        }
        return builder.build();
    }
}
