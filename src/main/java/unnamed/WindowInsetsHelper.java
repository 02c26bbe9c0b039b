/*
 * Groups static one-line wrappers around platform window-inset, inset-animation and process-exit
 * calls; each returns or forwards exactly what the wrapped call does.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

import java.util.List;

public abstract class WindowInsetsHelper {;
    public static WindowInsetsAnimation.Bounds createBounds(Insets lower, Insets upper) {
        return new WindowInsetsAnimation.Bounds(lower, upper);
    }

    public static WindowInsetsAnimation createAnimation(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }

    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package name selects the caller's own package, and pid 0 with a maximum of 0 asks
        // for every recorded exit reason of every process.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    /** The screens' names for ViewCompat.setOnApplyWindowInsetsListener. */
    public static void setOnApplyWindowInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    /**
     * All three setters make the same ViewCompat call, so whichever runs last on a view is the
     * listener that stays.
     */
    public static void setOnApplyInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }

    public static void setInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        // The same insets are applied to every type in the mask at once.
        builder.setInsets(typeMask, insets);
    }
}
