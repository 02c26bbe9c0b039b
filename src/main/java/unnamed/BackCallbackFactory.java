/*
 * Builds the platform OnBackInvokedCallback by wrapping the given SheetCallback in a
 * BackCallbackAdapter bound to this factory.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackCallbackFactory extends BackCallbackBase {
    @Override
    public final OnBackInvokedCallback createCallback(SheetCallback callback) {
        return new BackCallbackAdapter(this, callback);
    }
}
