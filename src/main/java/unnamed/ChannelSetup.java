/*
 * Keeps the alert channel id in one place, so creating the channel and posting to it use the same
 * string.
 */
package unnamed;

/**
 * The notification channel NotificationCenter posts its alerts on ("ak_alerts_channel_v3", the id
 * its NotificationBuilder uses): begin() names it before ChannelFactory creates it.
 */
public final class ChannelSetup {
    public static final String CHANNEL_ID = "ak_alerts_channel_v3";

    private ChannelSetup() {
    }

    public static String begin() {
        return CHANNEL_ID;
    }
}
