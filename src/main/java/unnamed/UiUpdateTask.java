/*
 * Applies a background result to a screen on the UI thread. run first skips a finishing or
 * destroyed activity. Kind 8 then fills a receipt's sender name and initials, and every other kind
 * treats the activity as the pay-anyone screen.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;

import java.util.List;

import talrotor.recharge.PayAnyoneActivity;
import talrotor.recharge.PaymentReceiptActivity;

/**
 * Results of background loads put on screen (on the UI thread), picked by kind:
 * 3 the pay-anyone contacts: the full sorted list and the recent payments replace the shown ones,
 * the recent row is drawn again and the current search is applied; a failed history load is
 * reported, the wallet's own transactions still show.
 * 8 the sender name a receipt looked up: shown with its initials.
 */
public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final Activity activity;
    public final Object result;
    public final List contacts;
    public final List recent;

    public UiUpdateTask(Activity activity, Object result, List contacts, List recent, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.result = result;
        this.contacts = contacts;
        this.recent = recent;
    }

    public UiUpdateTask(int kind, Activity activity, Object result) {
        this(activity, result, null, null, kind);
    }

    @Override
    public final void run() {
        // Without this check, a late result would write to the views of a closed screen.
        if (this.activity.isFinishing() || this.activity.isDestroyed()) {
            return;
        }
        switch (this.kind) {
            case 8: {
                PaymentReceiptActivity receipt = (PaymentReceiptActivity) this.activity;
                String name = (String) this.result;
                receipt.binding.fromNameText.setText(name);
                receipt.binding.fromInitialsText.setText(PaymentReceiptActivity.initialsOf(name));
                return;
            }
            default: {
                PayAnyoneActivity payAnyone = (PayAnyoneActivity) this.activity;
                // The fields are set first because renderRecentPayments and filterContacts read
                // them.
                payAnyone.allContacts = this.contacts;
                payAnyone.recentPayments = this.recent;
                payAnyone.renderRecentPayments();
                Editable text = payAnyone.binding.searchInput.getText();
                // A null search text counts as "", which filters with an empty query.
                payAnyone.filterContacts(text != null ? text.toString() : "");
                Throwable error = Result.exceptionOrNull(this.result);
                // The error is shown only when the load failed and no contacts arrived; with any
                // contacts, the failure stays silent.
                if (error != null && this.contacts.isEmpty()) {
                    String message = error.getMessage();
                    // A null or blank error message falls back to the fixed text.
                    payAnyone.showMessage(message == null || message.trim().isEmpty() ? "Payment history could not be loaded" : message);
                }
                return;
            }
        }
    }
}
