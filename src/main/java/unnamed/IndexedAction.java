/*
 * Passes a wallet balance to a callback. onOtpComplete hands the screen, its pending prefs and the
 * value it received to refreshBalance. That method fetches the balance on a new thread and posts
 * the formatted text back through the UI thread.
 */
package unnamed;

import android.app.Activity;
import java.util.function.LongFunction;

import talrotor.recharge.CreditCardBillActivity;

/**
 * "Check balance" of the wallet PIN sheet on the credit-card bill screen (kind 5): gets the
 * sheet's balance updater, asks wallet_hub for the current balance (kept in wallet_prefs) and
 * hands the updater the formatted amount; the stored balance when the server cannot be reached.
 */
public final class IndexedAction implements OtpListener {
    public final int kind;
    public final CreditCardBillActivity activity;

    public IndexedAction(int kind, CreditCardBillActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onOtpComplete(Object value) {
        // The value received is itself the updater that gets called back; the kind field is not
        // read on this path.
        refreshBalance(this.activity, this.activity.pendingCallback, (OtpListener) value, CreditCardBillActivity::formatCurrency);
    }

    /**
     * The wallet PIN sheet's balance line: the balance is fetched from the wallet hub (kept in the
     * wallet prefs), or the stored one is used when the fetch fails, and handed back formatted.
     */
    public static void refreshBalance(Activity screen, WalletPrefs prefs, OtpListener updater, LongFunction<String> format) {
        // The fetch runs on a new plain thread, so the wallet hub call never runs on the main
        // thread.
        new Thread(() -> {
            Object result = WalletHubClient.INSTANCE.fetchWalletHub(screen);
            long balance;
            if (result instanceof WalletSummary) {
                // The balance is kept in hundredths, so 12.5 becomes 1250 (rounded) before it is
                // stored and formatted.
                balance = Math.round(((WalletSummary) result).profile.balance * 100.0d);
                prefs.setBalance(balance);
            } else {
                // Any result other than a WalletSummary falls back to the last stored balance, so
                // a failed fetch still shows a value.
                balance = prefs.getBalance();
            }
            String text = format.apply(balance);
            // The updater is called through runOnUiThread, so it may change views directly.
            screen.runOnUiThread(() -> updater.onOtpComplete(text));
        }).start();
    }
}
