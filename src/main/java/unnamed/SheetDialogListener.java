/*
 * Connects a dialog button to the sheet's cancel callback. The dialog, the pressed button and kind
 * are not read, and onCancel is read at click time.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The positive button of the wallet top-up sheet's "cancel this payment?" confirmation (kind 3):
 * runs the sheet's cancel action (the pending gateway order is dropped and the sheet goes back to
 * amount entry).
 */
public final class SheetDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final RechargeSheet sheet;

    public SheetDialogListener(int kind, RechargeSheet sheet) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // onCancel is invoked with no arguments; whatever callback the sheet holds when the button
        // is tapped is the one that runs.
        this.sheet.onCancel.invoke();
    }
}
