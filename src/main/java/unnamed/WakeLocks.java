package unnamed;

import android.content.Context;
import android.os.PowerManager;

public abstract class WakeLocks {

    public static final String TAG = WorkLogger.createTag("WakeLocks");

    /**
     * Creates a {@link PowerManager.WakeLock} without acquiring it and records it together with
     * its tag. The tag associated with the lock is prefixed with {@code "WorkManager: "}.
     *
     * @param context A {@link Context} instance
     * @param tag     The tag associated with the wake lock
     * @return the wake lock
     */
    public static final PowerManager.WakeLock newWakeLock(
            Context context,
            String tag) {
        // The application context is used, so the lookup is not tied to a short-lived context.
        PowerManager pm = (PowerManager)
                context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        String fullTag = "WorkManager: " + tag;
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is returned unacquired.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(1, fullTag);
        // TAGS is written only while holding LOCK, keyed by the lock itself.
        synchronized (WakeLockRegistry.LOCK) {
            WakeLockRegistry.TAGS.put(wakeLock, fullTag);
        }
        return wakeLock;
    }
}
