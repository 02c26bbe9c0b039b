/*
 * Plays one of two roles, chosen by the call made on it. As a Runnable it does the network fetch
 * and posts the outcome to the UI thread. As an OtpListener it builds a completion that formats
 * the router's balance, then starts a new thread running a fresh instance of this class.
 */
package unnamed;

import talrotor.recharge.PaySecurelyActivity;

import kotlin.Result.Failure;
import kotlin.Unit;

/**
 * Wallet balance sync of the pay screen. Run on a background thread (kind 1), it fetches the
 * wallet summary (wallet_hub.php?action=summary) and hands the result to WalletSyncTask on the
 * main thread, which stores balance and wallet ids, shows an error only when showErrors is set,
 * and then runs completion (may be null). As the wallet PIN sheet's "Check balance" listener
 * (kind 0) it starts such a sync with errors shown and, once it is done, gives the stored
 * balance to the sheet's balance updater.
 */
public final class StatusChecker implements Runnable, OtpListener {
    public final PaySecurelyActivity activity;
    public final Action completion;
    public final boolean showErrors;
    public final int kind;

    public StatusChecker(PaySecurelyActivity activity, Action completion, boolean showErrors, int kind) {
        this.activity = activity;
        this.completion = completion;
        this.showErrors = showErrors;
        this.kind = kind;
    }

    @Override
    public final void run() {
        PaySecurelyActivity activity = this.activity;
        Object result;
        try {
            result = WalletHubClient.INSTANCE.fetchWalletHub(activity);
        } catch (Throwable th) {
            // Any throwable is wrapped as a Kotlin Result failure, so WalletSyncTask gets either
            // the value or the failure, and the thread never ends with an uncaught error.
            result = new Failure(th);
        }
        activity.runOnUiThread(new WalletSyncTask(activity, result, this.completion, this.showErrors));
    }

    @Override
    public final void onOtpComplete(Object balanceUpdater) {
        PaySecurelyActivity activity = this.activity;
        OtpListener updater = (OtpListener) balanceUpdater;
        // Runs as the sync's completion, after the new balance has been stored, so the sheet sees
        // the refreshed value.
        Action showBalance = () -> {
            updater.onOtpComplete(PaySecurelyActivity.formatAmount(activity.router.getBalance()));
            return Unit.INSTANCE;
        };
        // showErrors is true, so a failed check is reported. Kind 1 makes the new instance act as
        // the background runner.
        new Thread(new StatusChecker(activity, showBalance, true, 1)).start();
    }
}
