/*
 * Dispatches taps on the pay-securely screen by action number, and every number above 2 is treated
 * as Pay. The focus helper moves the cursor to the end of a field and asks for the soft keyboard.
 * pay parses the typed amount and converts it to paise. It then opens the wallet dialog with the
 * formatted balance and amount, a StatusChecker for the balance check, and a RecipientSubmitAction
 * holding both forms of the amount.
 */
package unnamed;

import talrotor.recharge.PaySecurelyActivity;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.text.StringsKt;

/**
 * Taps on the pay-securely screen: 0 goes back; 1 (the amount box) puts the cursor in the amount
 * unless the amount is fixed by a QR; 2 ("Add message") shows the note field and puts the cursor
 * in it; 3 (Pay) checks the amount and opens the wallet PIN sheet, whose PIN starts the transfer
 * (RecipientSubmitAction) and whose "Check balance" syncs the balance (StatusChecker).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PaySecurelyActivity activity;
    public final int action;

    public ActionClickListener(PaySecurelyActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        PaySecurelyActivity activity = this.activity;
        switch (this.action) {
            case 0:
                activity.finish();
                return;
            case 1:
                // When a QR has fixed the amount the field is left alone, so tapping it brings up
                // no keyboard.
                if (!activity.amountLocked) {
                    focus(activity, (EditText) activity.binding.amountInput);
                }
                return;
            case 2: {
                EditText note = (EditText) activity.binding.noteInput;
                note.setVisibility(View.VISIBLE);
                focus(activity, note);
                return;
            }
            default:
                pay(activity);
                return;
        }
    }

    private static void focus(PaySecurelyActivity activity, EditText field) {
        field.requestFocus();
        Editable text = field.getText();
        // The cursor goes to the end so that typing appends; an empty or null text puts it at 0.
        field.setSelection(text != null ? text.length() : 0);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null; the keyboard request is then skipped.
        if (imm != null) {
            imm.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private static void pay(PaySecurelyActivity activity) {
        // One payment at a time; a payment already sent keeps the button blocked.
        if (activity.paymentInFlight) {
            return;
        }
        Editable text = ((EditText) activity.binding.amountInput).getText();
        String amountText = PaySecurelyActivity.sanitizeAmount(text != null ? text.toString() : "");
        Double amount = StringsKt.toDoubleOrNull(amountText);
        // Non-numbers, zero and negatives are rejected; for example "0" or "abc" shows the error
        // and stops here.
        if (amount == null || amount <= 0.0) {
            activity.showPaymentError("Please enter a valid amount");
            return;
        }
        // Rounding rather than truncating keeps 99.99 at 9999 paise, because the double product
        // lands just below 9999.
        long amountPaise = Math.round(amount * 100.0);
        WalletPrefs walletPrefs = activity.router;
        // The balance shown in the sheet is the stored one, formatted from paise like the amount
        // to pay.
        ViewDragCallback.createWalletDialog(activity, walletPrefs.getOrCreateWalletId(),
                PaySecurelyActivity.formatAmount(walletPrefs.getBalance()),
                "Pay: " + PaySecurelyActivity.formatAmount(amountPaise),
                new StatusChecker(activity, null, true, 0),
                new RecipientSubmitAction(activity, amount, amountPaise));
    }
}
