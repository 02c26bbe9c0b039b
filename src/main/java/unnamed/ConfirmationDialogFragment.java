/*
 * Dialog fragment that shows a caller-supplied dialog if one was set in customDialog, and
 * otherwise falls back to one lazily created empty AlertDialog. Cancellation is passed on to
 * cancelListener if one is set.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class ConfirmationDialogFragment extends DialogFragment {
    public Dialog customDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public AlertDialog defaultDialog;

    public ConfirmationDialogFragment() {
    }

    @Override // android.app.DialogFragment, android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        DialogInterface.OnCancelListener cancelListener = this.cancelListener;
        if (cancelListener != null) {
            cancelListener.onCancel(dialogInterface);
        }
    }

    @Override // android.app.DialogFragment
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog customDialog = this.customDialog;
        if (customDialog == null) {
            // Without a custom dialog, the fragment is told not to show a dialog, though a default
            // one is still built and returned.
            setShowsDialog(false);
            // The default dialog is created once and cached, so later calls return the same
            // instance.
            if (this.defaultDialog == null) {
                Activity activity = getActivity();
                Checks.checkNotNull(activity);
                this.defaultDialog = new AlertDialog.Builder(activity).create();
            }
            return this.defaultDialog;
        }
        return customDialog;
    }

    /**
     * The argument is not read, so this behaves the same as the no-argument constructor.
     */
    public ConfirmationDialogFragment(int kind) {
    }
}
