/*
 * Splits alert channel setup into create and configure, so the settings can be applied before the
 * channel is registered.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * Builds NotificationCenter's alert channel (API 26+): high importance, as its notifications are
 * posted with high priority, all defaults and lights, and shown on the lock screen.
 */
public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static NotificationChannel create(String name) {
        return new NotificationChannel(ChannelSetup.begin(), name, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * Must run before the channel is registered with NotificationManager, because the app cannot
     * change these settings once the channel exists.
     */
    public static void configure(NotificationChannel channel) {
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(android.app.Notification.VISIBILITY_PUBLIC);
    }
}
