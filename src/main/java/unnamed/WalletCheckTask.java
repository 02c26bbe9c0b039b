/*
 * A Runnable for a worker thread. It runs the blocking mpin_status request, wraps either the JSON
 * answer or any throwable, and posts the outcome to the activity's UI thread, so the network call
 * never runs on the main thread.
 */
package unnamed;

import kotlin.Result.Failure;
import talrotor.recharge.ui.QuickLoginManageActivity;

/**
 * The MPIN screen's security check on a background thread (kind 1): asks the wallet hub whether
 * this account already has an MPIN (mpin_status) and hands the answer, or the failure, to
 * BackgroundTask kind 14 on the main thread, which picks the first step.
 */
public final class WalletCheckTask implements Runnable {
    public final QuickLoginManageActivity activity;
    public final int kind;

    public WalletCheckTask(QuickLoginManageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        Object result;
        try {
            // Catching Throwable means that interrupts and runtime errors also reach the UI task
            // as a Failure, instead of ending the worker with nothing posted.
            result = new ApiResponse(WalletHubClient.INSTANCE.mpinStatus(activity));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        activity.runOnUiThread(new BackgroundTask(14, activity, result));
    }
}
