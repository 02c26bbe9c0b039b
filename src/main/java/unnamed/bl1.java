package unnamed;

import android.content.Context;
import android.os.PowerManager;

/** WorkManager's wake locks. */
public final class bl1 {
    private bl1() {
    }

    /** A new partial wake lock tagged "WorkManager: tag". */
    public static PowerManager.WakeLock a(Context context, String tag) {
        PowerManager powerManager = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);
        return powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WorkManager: " + tag);
    }
}
