package unnamed;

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
        CreditCardBillActivity screen = this.activity;
        OtpListener updater = (OtpListener) value;
        new Thread(() -> {
            WalletPrefs prefs = screen.pendingCallback;
            Object result = WalletHubClient.INSTANCE.fetchWalletHub(screen);
            long balance;
            if (result instanceof WalletSummary) {
                balance = Math.round(((WalletSummary) result).profile.balance * 100.0d);
                prefs.setBalance(balance);
            } else {
                balance = prefs.getBalance();
            }
            String text = CreditCardBillActivity.formatCurrency(balance);
            screen.runOnUiThread(() -> updater.onOtpComplete(text));
        }).start();
    }
}
