/*
 * Builds a URL-encoded form body for one transfer and posts it through WalletHubClient.transfer on
 * the running thread. Whatever outcome returns goes to RechargeTask on the UI thread, along with
 * the dialog and amountPaise. The rupee amount goes into the body, while amountPaise only travels
 * to RechargeTask.
 */
package unnamed;

import android.app.Dialog;

import java.net.URLEncoder;
import java.util.Locale;
import java.util.UUID;

import talrotor.recharge.PaySecurelyActivity;

/**
 * The wallet transfer of the secure payment screen, run off the UI thread: the form body names the
 * payee by wallet id or mobile (as resolved: a Pair of "wallet"/"mobile" and the value), the
 * amount in rupees with two decimals, the note, the wallet PIN and a fresh client transaction id,
 * and is posted to wallet_hub.php?action=transfer. The outcome (a TransferResult or a Failure)
 * goes to the UI thread, where RechargeTask (mode 1) closes the processing dialog and shows it.
 */
public final class TransferTask implements Runnable {
    public final PaySecurelyActivity activity;
    public final Pair2 payee;
    public final double amount;
    public final String note;
    public final String pin;
    public final Dialog dialog;
    public final long amountPaise;

    public TransferTask(PaySecurelyActivity activity, Pair2 payee, double amount, String note, String pin, Dialog dialog, long amountPaise) {
        this.activity = activity;
        this.payee = payee;
        this.amount = amount;
        this.note = note;
        this.pin = pin;
        this.dialog = dialog;
        this.amountPaise = amountPaise;
    }

    static String enc(String value) {
        try {
            // Null is sent as an empty value. UTF-8 is always supported, so the catch only turns
            // the checked exception into an unchecked one.
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void run() {
        String type = (String) this.payee.first;
        // Only the exact strings "mobile" and "upi" choose another key; "wallet", null or any
        // other value sends wallet_id.
        String key = "mobile".equals(type) ? "mobile" : "upi".equals(type) ? "upi_id" : "wallet_id";
        // Example: an amount of 250.5 becomes amount=250.50 under Locale.US. The client id is a
        // new random UUID on every run, so each run is a separate request.
        String body = key + "=" + enc((String) this.payee.second)
                + "&amount=" + enc(String.format(Locale.US, "%.2f", this.amount))
                + "&note=" + enc(this.note)
                + "&wallet_pin=" + enc(this.pin)
                + "&client_txn_id=" + enc(UUID.randomUUID().toString());
        Object outcome = WalletHubClient.INSTANCE.transfer(this.activity, body);
        this.activity.runOnUiThread(new RechargeTask(this.dialog, this.activity, outcome, this.amountPaise));
    }
}
