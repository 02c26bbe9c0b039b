/*
 * Makes one server call on a worker thread and always posts exactly one MpinSubmitTask back. That
 * task carries either the answer wrapped in ApiResponse or a Failure with the thrown error, plus
 * the pin and both flags so the UI step knows which flow it finished.
 */
package unnamed;

import kotlin.Result.Failure;
import kotlin.text.StringsKt;
import talrotor.recharge.ui.QuickLoginManageActivity;

/**
 * Saves the new MPIN on the wallet hub (mpin_set) on a background thread. A reset sends the OTP
 * and request id of the forgot-MPIN step, a change sends the current MPIN verified before; the
 * answer goes to MpinSubmitTask on the main thread, which keeps the PIN hash and tells the user.
 */
public final class PinChangeTask implements Runnable {
    public final boolean resetFlow;
    public final QuickLoginManageActivity activity;
    public final String pin;
    public final boolean wasSet;

    public PinChangeTask(boolean resetFlow, QuickLoginManageActivity activity, String pin, boolean wasSet) {
        this.resetFlow = resetFlow;
        this.activity = activity;
        this.pin = pin;
        this.wasSet = wasSet;
    }

    @Override
    public final void run() {
        QuickLoginManageActivity activity = this.activity;
        Object result;
        try {
            // Outside the reset flow the OTP is always "". Inside it, a null pending OTP also
            // becomes "" before sending.
            String otp = resetFlow ? activity.pendingOtp : "";
            // A pending id that is not a number, such as "abc", gives null and is sent as 0.
            Long requestId = resetFlow ? StringsKt.toLongOrNull(activity.pendingId) : null;
            // The reset flow never sends a current PIN, and a change with no verified PIN sends
            // "".
            String currentPin = resetFlow || activity.verifiedPin == null ? "" : activity.verifiedPin;
            result = new ApiResponse(WalletHubClient.INSTANCE.saveMpin(activity, pin, resetFlow, otp == null ? "" : otp,
                    requestId == null ? 0L : requestId, currentPin));
        } catch (Throwable th) {
            result = new Failure(th);
        }
        activity.runOnUiThread(new MpinSubmitTask(activity, result, pin, resetFlow, wasSet));
    }
}
