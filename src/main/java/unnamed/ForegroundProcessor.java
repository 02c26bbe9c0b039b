/*
 * A state holder only. Both maps are plain HashMaps, which are not thread-safe, so every access to
 * them and to wakeLock must hold lock.
 */
package unnamed;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;

/**
 * The work processor's foreground bookkeeping: workers waiting to start (pendingWork) and those
 * moved to the foreground service (foregroundWork) by work spec id, guarded by lock, and the one
 * wake lock all foreground work shares.
 */
public final class ForegroundProcessor {
    /**
     * The logging tag is built once, through WorkLogger.createTag.
     */
    public static final String TAG = WorkLogger.createTag("Processor");

    public final Object lock = new Object();
    public final Context context;
    public final HashMap pendingWork = new HashMap();
    public final HashMap foregroundWork = new HashMap();
    public PowerManager.WakeLock wakeLock;

    public ForegroundProcessor(Context context) {
        this.context = context;
    }
}
