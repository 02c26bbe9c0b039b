/*
 * Static helper only; the flag passed in chooses between an edge-to-edge window and one that fits
 * the system bars.
 */
package unnamed;

import android.app.Dialog;
import android.view.Window;

import androidx.core.view.WindowCompat;

/**
 * Window set-up of the bottom sheet dialogs, called once they are shown: with edgeToEdge the
 * sheet's window draws behind the system bars (its insets listeners pad the content), otherwise
 * the window keeps clear of them.
 */
public final class DialogWindows {
    private DialogWindows() {
    }

    public static void applyEdgeToEdge(Dialog dialog, boolean edgeToEdge) {
        Window window = dialog.getWindow();
        // getWindow may return null, and then nothing is changed.
        if (window != null) {
            WindowCompat.setDecorFitsSystemWindows(window, !edgeToEdge);
        }
    }
}
