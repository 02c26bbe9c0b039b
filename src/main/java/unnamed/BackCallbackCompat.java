/*
 * Looks up an activity's back-invocation dispatcher, registers a back-press handler on it by
 * wrapping the handler in an adapter callback, and later unregisters that callback. The dispatcher
 * is passed around as Object and cast to OnBackInvokedDispatcher on each call.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackCallbackCompat {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackPressHandler handler) {
        Objects.requireNonNull(handler);
        BackCallbackAdapter callback = new BackCallbackAdapter(0, handler);
        PlatformCalls.registerBackCallback((OnBackInvokedDispatcher) dispatcher, callback);
        // Callers keep this returned object and pass it to unregisterCallback with the same
        // dispatcher.
        return callback;
    }

    public static void unregisterCallback(Object dispatcher, Object callback) {
        OnBackInvokedCallback backCallback = PlatformCalls.asBackCallback(callback);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(backCallback);
    }
}
