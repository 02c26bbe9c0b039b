/*
 * Both static helpers always throw, so callers never continue past them. The insets listener only
 * rewrites padding.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Failed checks, as Kotlin's require / error report them: fail throws IllegalArgumentException
 * with the message, showMessage IllegalStateException (the message the caller's error handling
 * shows). An instance is a small handler by kind: 16 pads a screen's root by the system bar and
 * keyboard insets at the sides and bottom (its header takes the top inset); 15 is the empty
 * initializer a LazySupplier starts with.
 */
public final class Requirements implements OnApplyWindowInsetsListener {
    public final int kind;

    public Requirements(int kind) {
        this.kind = kind;
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void showMessage(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Combining systemBars and ime takes the larger inset on each side. So the bottom padding
        // covers the keyboard when it is open and the navigation bar otherwise.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime());
        // The current top padding is kept.
        view.setPadding(bars.left, view.getPaddingTop(), bars.right, bars.bottom);
        // The insets are returned unconsumed, so child views still receive them.
        return insets;
    }
}
