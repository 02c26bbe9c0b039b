/*
 * Static helper: the title and message are translated before display, the OK button has no
 * listener so pressing it only closes the dialog, and show() builds and displays the dialog at
 * once.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Error dialog: the error as its title, the explanation below it and one button that closes it.
 * The last argument is the callers' flags for left-out optional arguments; none is used here.
 */
public final class ErrorDialogs {
    private ErrorDialogs() {
    }

    public static void showErrorDialog(Context context, String title, String message, int flags) {
        new AlertDialog.Builder(context)
                .setTitle(WalletHubClient.translateText(title))
                .setMessage(WalletHubClient.translateText(message))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
