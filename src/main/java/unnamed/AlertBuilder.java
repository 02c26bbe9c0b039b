/*
 * Turns a filled AlertParams into an AndroidX AlertDialog. create reads each field once, copies it
 * onto an AlertDialog.Builder and skips the null parts, so the caller must finish setting params
 * before calling it.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds an alert dialog from {@link #params}, which the caller fills in before {@link #create()}.
 */
public final class AlertBuilder {
    public final AlertParams params;

    public AlertBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertDialog create() {
        AlertParams p = this.params;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context);
        if (p.title != null) {
            builder.setTitle(p.title);
        }
        if (p.message != null) {
            builder.setMessage(p.message);
        }
        if (p.view != null) {
            builder.setView(p.view);
        }
        builder.setCancelable(p.cancelable);
        // When both names are set, the short one wins together with its own listener; e.g.
        // positiveText "OK" and positiveButtonText "Pay" give an "OK" button wired to
        // positiveListener, never positiveButtonListener.
        CharSequence positive = p.positiveText != null ? p.positiveText : p.positiveButtonText;
        if (positive != null) {
            builder.setPositiveButton(positive, p.positiveText != null ? p.positiveListener : p.positiveButtonListener);
        }
        CharSequence negative = p.negativeText != null ? p.negativeText : p.negativeButtonText;
        if (negative != null) {
            builder.setNegativeButton(negative, p.negativeText != null ? p.negativeListener : p.negativeButtonListener);
        }
        // The neutral button has only one name, so no choice between names is needed here.
        if (p.neutralButtonText != null) {
            builder.setNeutralButton(p.neutralButtonText, p.neutralButtonListener);
        }
        return builder.create();
    }
}
