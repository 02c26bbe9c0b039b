/*
 * Walks from a view's context up to its activity, turns off decor fitting on that window, then
 * requests an insets pass for the view. The typeface fields are plain constants.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

/**
 * Lets a screen draw behind the system bars: the window holding the given view stops fitting the
 * system windows, and a fresh insets pass is asked for, so the screen's own insets listeners pad
 * its bars. The method names are the ones the callers use; all do the same.
 */
public final class EdgeToEdgeHelper {
    /** The text typeface the screens read along with this helper. */
    public static final Typeface typeface = Typeface.DEFAULT;
    /**
     * The same object as typeface, under a second name.
     */
    public static final Typeface defaultTypeface = typeface;

    private EdgeToEdgeHelper() {
    }

    public static void apply(View root) {
        Activity activity = findActivity(root.getContext());
        if (activity != null) {
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
        }
        // Runs even when no activity is found, so the view's insets listeners still get a fresh
        // dispatch.
        ViewCompat.requestApplyInsets(root);
    }

    private static Activity findActivity(Context context) {
        // Wrapped contexts form a chain of base contexts, and unwrapping it finds the owning
        // Activity. A chain that ends in a non-wrapper context without one yields null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
