/*
 * Handles a tap on one payment option in a bottom sheet. It closes the sheet, then asks
 * PayAnyoneActivity to open the secure payment flow with the recipient, name, amount, dialog text
 * and upi value captured at construction. A route string chosen from action goes along with them.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import talrotor.recharge.PayAnyoneActivity;

import android.view.View;

public final class PayOptionClickListener implements View.OnClickListener {
    public final int action;
    public final String amount;
    public final PayAnyoneActivity activity;
    public final String dialog;
    public final String name;
    public final Recipient note;
    public final BottomSheetDialog source;
    public final double upi;

    /**
     * The sheet parameter is stored as source, and every field set here is reused unchanged on
     * each click.
     */
    public PayOptionClickListener(
            BottomSheetDialog sheet,
            PayAnyoneActivity activity,
            Recipient note,
            String name,
            String amount,
            String dialog,
            double upi,
            int action) {
        this.action = action;
        this.source = sheet;
        this.activity = activity;
        this.note = note;
        this.name = name;
        this.amount = amount;
        this.dialog = dialog;
        this.upi = upi;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        BottomSheetDialog sheetDialog = this.source;
        // Action 0 selects wallet and 1 selects dmt_upi; any other value, negatives included,
        // falls to other. In each case the sheet is dismissed before openPaySecurely runs.
        switch (i) {
            case 0: {
                int flag = PayAnyoneActivity.DEFAULT_FLAG;
                sheetDialog.dismiss();
                this.activity.openPaySecurely(
                        "wallet", this.note, this.name, this.amount, this.dialog, this.upi);
                return;
            }
            case 1: {
                int flag = PayAnyoneActivity.DEFAULT_FLAG;
                sheetDialog.dismiss();
                this.activity.openPaySecurely(
                        "dmt_upi", this.note, this.name, this.amount, this.dialog, this.upi);
                return;
            }
            default: {
                int flag = PayAnyoneActivity.DEFAULT_FLAG;
                sheetDialog.dismiss();
                this.activity.openPaySecurely(
                        "other", this.note, this.name, this.amount, this.dialog, this.upi);
                return;
            }
        }
    }
}
