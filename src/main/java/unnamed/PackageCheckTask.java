/*
 * Background job that syncs the device's token for a package name through PushTokenSync, in one of
 * two modes chosen by constructor. Mode 0 passes true and records the sync time on success. Mode 1
 * passes false and ignores the outcome. Every failure is swallowed, so the task never throws to
 * its executor.
 */
package unnamed;

import android.content.Context;

public final class PackageCheckTask implements Runnable {
    public final int mode;
    public final Context context;
    public final String packageName;

    /**
     * The PushTokenSync argument is not stored; this form only selects mode 0.
     */
    public PackageCheckTask(PushTokenSync sync, Context context, String str) {
        this.mode = 0;
        this.context = context;
        this.packageName = str;
    }

    @Override
    public final void run() {
        int i = this.mode;
        String str = this.packageName;
        Context context = this.context;
        switch (i) {
            case 0:
                try {
                    if (PushTokenSync.syncToken(context, str, PushTokenSync.getDeviceUuid(context), true)) {
                        // lastSyncTime changes only when syncToken reports success.
                        PushTokenSync.lastSyncTime.set(System.currentTimeMillis());
                        return;
                    }
                    return;
                } catch (Throwable unused) {
                    return;
                }
            default:
                PushTokenSync instance = PushTokenSync.INSTANCE;
                try {
                    PushTokenSync.syncToken(context, str, PushTokenSync.getDeviceUuid(context), false);
                } catch (Throwable unused2) {
                }
                break;
        }
    }

    public PackageCheckTask(Context context, String str) {
        this.mode = 1;
        this.context = context;
        this.packageName = str;
    }
}
