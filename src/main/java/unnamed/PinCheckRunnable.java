/*
 * Catches every Throwable, so the UI step always runs exactly once, with either an ApiResponse or
 * a Failure. The kind is passed through unchanged for QuickLoginManageTask to branch on; this
 * class ignores it.
 */
package unnamed;

import talrotor.recharge.ui.QuickLoginManageActivity;

import kotlin.Result.Failure;

/**
 * Checks the current wallet MPIN with the server (wallet_hub.php?action=mpin_verify) on a
 * background thread (kind 1) and hands the ApiResponse, or the Failure, to QuickLoginManageTask on
 * the UI thread, which moves on to creating the new MPIN when it was right.
 */
public final class PinCheckRunnable implements Runnable {
    public final QuickLoginManageActivity activity;
    public final String pin;
    public final int kind;

    public PinCheckRunnable(QuickLoginManageActivity activity, String pin, int kind) {
        this.activity = activity;
        this.pin = pin;
        this.kind = kind;
    }

    @Override
    public final void run() {
        QuickLoginManageActivity activity = this.activity;
        Object result;
        try {
            // The pin is sent exactly as entered; no length or digit check is made here.
            result = new ApiResponse(WalletHubClient.INSTANCE.verifyMpin(activity, this.pin));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        activity.runOnUiThread(new QuickLoginManageTask(activity, result, this.pin, this.kind));
    }
}
