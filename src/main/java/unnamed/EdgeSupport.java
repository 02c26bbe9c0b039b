/*
 * Static helper with no state; each call translates the message through
 * WalletHubClient.translateText and shows a new short toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toast with the message in the app's language. The last two arguments are the callers'
 * left-out optional argument and its flags; neither changes the toast.
 */
public final class EdgeSupport {
    private EdgeSupport() {
    }

    public static void showToast(Context context, String message, Object unused, int flags) {
        Toast.makeText(context, WalletHubClient.translateText(message), Toast.LENGTH_SHORT).show();
    }
}
