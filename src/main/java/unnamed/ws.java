package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Context helpers of API 26+. */
public final class ws {
    private ws() {
    }

    /** Starts a foreground service. */
    public static void r(Context context, Intent intent) {
        ContextCompat.startForegroundService(context, intent);
    }
}
