/*
 * Serves both as an Action that forwards its kind to MainActivityAction and as an OtpListener for
 * a balance check. onOtpComplete fetches the wallet hub on a new thread and shows a translated
 * toast on failure. Otherwise it converts the balance to paise and, on the UI thread, stores it in
 * walletPrefs and passes the formatted amount to the updater it was given.
 */
package unnamed;

import android.widget.Toast;

import kotlin.Result.Failure;
import talrotor.recharge.MainActivity;
import talrotor.recharge.ServiceBillDetailActivity;

/**
 * Two roles. On the home screen it is an action by number, as the search routes and the wallet
 * unlock prompt hand them over: the numbers are MainActivityAction's (4 scan and pay, 5 to 10 and
 * 26 to 28 the services, 15 Pay Anyone, 17 security, 18 notifications, 19 refer, 20 more
 * services, 21 wallet, 22 history, 23 offers, 0 the cancelled phone-security prompt, ...). On the
 * bill payment screen (kind 12) it is the wallet PIN sheet's "Check balance": the live balance is
 * read from the wallet hub, kept, and handed to the sheet's balance updater.
 */
public final class ActivityAction implements Action, OtpListener {
    public final int kind;
    public final MainActivity activity;
    public final ServiceBillDetailActivity billActivity;

    public ActivityAction(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.billActivity = null;
    }

    public ActivityAction(int kind, ServiceBillDetailActivity billActivity) {
        this.kind = kind;
        this.activity = null;
        this.billActivity = billActivity;
    }

    @Override
    public final Object invoke() {
        // A new MainActivityAction is made on every call; no home-screen logic lives in this
        // class.
        return new MainActivityAction(activity, kind).invoke();
    }

    @Override
    public final void onOtpComplete(Object balanceUpdater) {
        ServiceBillDetailActivity billActivity = this.billActivity;
        // The argument is the sheet's updater, itself an OtpListener, which receives the formatted
        // balance string.
        OtpListener updater = (OtpListener) balanceUpdater;
        new Thread(() -> {
            Object result = WalletHubClient.INSTANCE.fetchWalletHub(billActivity);
            if (result instanceof Failure) {
                String message = StringDefaults.orFallback(((Failure) result).exception.getMessage(), "Unable to check balance. Please try again.");
                billActivity.runOnUiThread(() -> Toast.makeText(billActivity, WalletHubClient.translateText(message), Toast.LENGTH_SHORT).show());
                return;
            }
            // Example: a balance of 250.5 becomes 25050 paise.
            long balancePaise = Math.round(((WalletSummary) result).profile.balance * 100.0d);
            billActivity.runOnUiThread(() -> {
                // The screen may close while the request runs; the balance is then neither stored
                // nor shown.
                if (billActivity.isFinishing() || billActivity.isDestroyed()) {
                    return;
                }
                // When walletPrefs is null nothing is stored, but the sheet is still updated.
                if (billActivity.walletPrefs != null) {
                    billActivity.walletPrefs.setBalance(balancePaise);
                }
                updater.onOtpComplete(ServiceBillDetailActivity.formatAmount(balancePaise));
            });
        }).start();
    }
}
