/*
 * Thin wrappers around platform calls that take typed arguments: back-callback registration,
 * package info lookup, typed Bundle reads and accessibility node queries. The back-callback
 * helpers take Object parameters and cast inside, so callers never name the dispatcher or callback
 * types.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class ApiCompat {
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(ComponentHost host) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = host.getOnBackInvokedDispatcher();
        // getClass() throws NullPointerException when the host returns no dispatcher, so the
        // failure happens here rather than in a later caller.
        onBackInvokedDispatcher.getClass();
        return onBackInvokedDispatcher;
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 request the package info with no optional sections.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static Object getParcelableCompat(final String key, final Bundle bundle) {
        // Returns null when the key is absent or the stored value is not a ResultData.
        return bundle.getParcelable(key, ResultData.class);
    }

    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }

    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }

    public static void registerBackCallback(Object obj, Object obj2) {
        // Both getClass() calls are null checks. Arguments of the wrong type fail with
        // ClassCastException on the cast below. The callback is registered at priority 0, the
        // dispatcher's default.
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher)obj).registerOnBackInvokedCallback(0, (OnBackInvokedCallback)obj2);
    }

    public static void unregisterBackCallback(Object obj, Object obj2) {
        obj.getClass();
        obj2.getClass();
        ((OnBackInvokedDispatcher)obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback)obj2);
    }
}
