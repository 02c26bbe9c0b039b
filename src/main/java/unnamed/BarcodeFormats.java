/*
 * Walks a view tree depth first and replaces each TextView's text with its translation.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Base of MapHelpers, and the dialog helper the pay screen calls once its processing dialog is
 * shown: every text of the dialog's custom view (such as "Processing payment...") is shown in the
 * app language, as the screens do for all user texts.
 */
public abstract class BarcodeFormats {

    public static void bindDialog(Dialog dialog, View content) {
        // A TextView is treated as a leaf and its current text is what gets translated.
        if (content instanceof TextView) {
            TextView text = (TextView) content;
            text.setText(WalletHubClient.translateText(text.getText().toString()));
            return;
        }
        // Views that are neither a TextView nor a ViewGroup, such as images, are skipped. The
        // dialog argument is only passed down the recursion and never used.
        if (content instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) content;
            for (int i = 0; i < group.getChildCount(); i++) {
                bindDialog(dialog, group.getChildAt(i));
            }
        }
    }
}
