package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundService;

/** Intents of the foreground work service (SystemForegroundDispatcher). */
public final class lc1 {
    public static final String p = WorkLogger.createTag("SystemFgDispatcher");

    private lc1() {
    }

    /** The intent that starts the foreground service for the work item with its notification. */
    public static Intent a(Context context, ScanSnapshot id, g80 info) {
        Intent intent = new Intent(context, SystemForegroundService.class);
        intent.setAction("ACTION_START_FOREGROUND");
        intent.putExtra("KEY_WORKSPEC_ID", id.workSpecId);
        intent.putExtra("KEY_GENERATION", id.generation);
        intent.putExtra("KEY_NOTIFICATION_ID", info.a);
        intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", info.b);
        intent.putExtra("KEY_NOTIFICATION", info.c);
        return intent;
    }
}
