/*
 * The two halves of a wallet refresh run as two kinds of one Runnable. The fetch half always ends
 * by posting a sync step, whether the fetch succeeded or not.
 */
package unnamed;

import talrotor.recharge.WalletActivity;

import kotlin.Result.Failure;

/**
 * Wallet refresh steps. Kind 0 runs on a background thread: it fetches the wallet summary
 * (wallet_hub.php?action=summary) and hands the result, or the Failure, to the wallet sync
 * (WalletUiTask's default kind) on the main thread while the screen is alive. Kind 1 is posted
 * on the main thread and starts a refresh (WalletActivity.refreshWallet).
 */
public final class BackgroundRefresh implements Runnable {
    /** Any WalletUiTask kind outside 0 to 5 runs the wallet sync. */
    private static final int WALLET_SYNC = 6;

    public final WalletActivity activity;
    public final int kind;

    public BackgroundRefresh(WalletActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        WalletActivity activity = this.activity;
        // Kind 1 returns at once. Only the other kinds reach the blocking fetch below, so those
        // must not run on the main thread.
        if (this.kind == 1) {
            activity.refreshWallet();
            return;
        }
        Object result;
        try {
            result = WalletHubClient.INSTANCE.fetchWalletHub(activity);
        } catch (Throwable th) {
            // Any error becomes a Failure value instead of escaping, so the sync step still runs
            // and can show the error.
            result = new Failure(th);
        }
        WalletUiTask sync = new WalletUiTask(WALLET_SYNC, activity, result);
        activity.runOnUiThread(() -> {
            // The check runs on the main thread at delivery time, because the screen may have
            // closed while the fetch was in flight. A finished or destroyed screen is never
            // updated.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                sync.run();
            }
        });
    }
}
