/*
 * Creates and looks up the bill reminder channel through one shared id constant.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The "bill_reminders" notification channel (API 26+) that BillReminderReceiver posts on:
 * prepare() names it, buildChannel() creates it with high importance and configure() describes it.
 */
public final class ChannelHelper {
    public static final String CHANNEL_ID = "bill_reminders";

    private ChannelHelper() {
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        // Returns null until the channel has been created.
        return manager.getNotificationChannel(CHANNEL_ID);
    }

    public static String prepare() {
        return CHANNEL_ID;
    }

    public static NotificationChannel buildChannel() {
        // The name and description pass through translateText, so the channel is labelled in the
        // translated text current when it is built.
        return new NotificationChannel(prepare(), WalletHubClient.translateText("Bill reminders"), NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configure(NotificationChannel channel) {
        channel.setDescription(WalletHubClient.translateText("Reminders for upcoming bill payments"));
        channel.enableVibration(true);
        channel.setShowBadge(true);
    }
}
