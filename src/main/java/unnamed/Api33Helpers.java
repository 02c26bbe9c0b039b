/*
 * Thin static wrappers for API 33 calls: package-info flags with no bits set, a cast of an
 * arbitrary object to a back callback, and registration of a BackCallbackImpl at a fixed priority.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class Api33Helpers {
    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    public static OnBackInvokedCallback asBackCallback(Object o) {
        return (OnBackInvokedCallback) o;
    }

    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackCallbackImpl callback) {
        dispatcher.registerOnBackInvokedCallback(1000000, callback);
    }
}
