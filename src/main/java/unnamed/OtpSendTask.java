/*
 * Each network kind builds a new OtpSendTask carrying its result and the next kind, then posts it
 * with runOnUiThread, so one class covers both the background work and the UI update. The
 * background kinds never touch views, and the UI kinds first check that the activity is still
 * alive. Results travel as a Pair2 of request id and message, an AuthResult, or a Failure wrapping
 * the thrown error, so the UI kinds never receive a raw exception.
 */
package unnamed;

import talrotor.recharge.AuthActivity;
import talrotor.recharge.ui.QuickLoginManageActivity;

import org.json.JSONObject;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

/**
 * Sends an OTP on a background thread and applies the answer on the main thread; kind picks the
 * branch. Kind 0 asks for the MPIN reset OTP of the quick-login screen (wallet_hub action
 * mpin_reset_otp with the typed mobile digits) and kind 1 applies its answer: the request id is
 * kept for the reset and the screen moves to the OTP step. Kind 2 sends the email login OTP of the
 * auth screen (app-email-otp.php action send_otp) and kind 3 applies that answer.
 */
public final class OtpSendTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final String value;
    public final Object result;

    /**
     * Used for the background kinds, which start without a result.
     */
    public OtpSendTask(Object owner, String value, int kind) {
        this(owner, value, null, kind);
    }

    /**
     * Used when posting a UI kind, which carries the background result.
     */
    public OtpSendTask(Object owner, String value, Object result, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.result = result;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                QuickLoginManageActivity activity = (QuickLoginManageActivity) this.owner;
                Object result;
                try {
                    JSONObject json = WalletHubClient.INSTANCE.sendMpinResetOtp(activity, this.value);
                    JSONObject data = json.optJSONObject("data");
                    // A missing data object gives request id 0, and that counts as a failure
                    // below.
                    long requestId = data != null ? data.optLong("request_id") : 0L;
                    // Only a success flag together with a positive request id counts as sent.
                    boolean ok = json.optBoolean("success") && requestId > 0L;
                    String message = json.optString("message");
                    // A blank server message is replaced. For example, success true with
                    // request_id 5 and no message yields the sent text.
                    if (StringsKt.isBlank(message)) {
                        message = ok ? "OTP sent to your registered mobile number" : "Unable to send OTP. Please try again.";
                    }
                    // On failure the message becomes the exception text, which the UI kind then
                    // shows.
                    result = ok ? new Pair2(Long.valueOf(requestId), message) : new Failure(new IllegalStateException(message));
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The typed digits are passed along again so the UI kind can record which number
                // the OTP went to.
                activity.runOnUiThread(new OtpSendTask(activity, this.value, result, 1));
                return;
            }
            case 1: {
                QuickLoginManageActivity activity = (QuickLoginManageActivity) this.owner;
                // The activity may have closed while the request ran; if so, nothing is updated.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                Object result = this.result;
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    // Loading ends and step is not changed, so the screen stays where it was and
                    // the user can retry.
                    activity.setBusy(null, false);
                    activity.showMessage(StringDefaults.orFallback(error.getMessage(), "Unable to send OTP. Please try again."));
                    return;
                }
                Pair2 sent = (Pair2) result;
                // The numeric request id is stored as a string, so 42L becomes "42".
                activity.pendingId = String.valueOf(sent.first);
                activity.otpPhone = this.value;
                // The send time is recorded when the answer reaches the UI thread, not when the
                // request went out.
                activity.lastSentTime = System.currentTimeMillis();
                // Old digits are cleared so entry of the new OTP starts empty.
                QuickLoginManageActivity.clearBoxes(activity.otpBoxes);
                // The step changes before loading ends, so setBusy renders the OTP step.
                activity.step = MpinStep.RESET_OTP;
                activity.setBusy(null, false);
                activity.showMessage((String) sent.second);
                return;
            }
            case 2: {
                AuthActivity activity = (AuthActivity) this.owner;
                Object result;
                try {
                    JSONObject request = new JSONObject();
                    // Adds the typed identifier to the request body, the same helper the verify
                    // step uses.
                    RechargeApi.putLoginIdentifier(this.value, request);
                    result = RechargeApi.INSTANCE.sendEmailOtp("send_otp", request);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The answer is applied by kind 3 on the UI thread.
                activity.runOnUiThread(new OtpSendTask(activity, this.value, result, 3));
                return;
            }
            // Any kind other than 0, 1 and 2 runs this branch and expects an AuthActivity as
            // owner.
            default: {
                AuthActivity activity = (AuthActivity) this.owner;
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                AuthBinding binding = activity.binding;
                // pinLabel is re-enabled before the result is examined, so it becomes usable again
                // after success, refusal and error alike.
                binding.pinLabel.setEnabled(true);
                Object result = this.result;
                // A non-Failure result is an AuthResult. Its ok flag picks the success or refusal
                // text, and each text has its own fallback when the server message is blank.
                if (!(result instanceof Failure)) {
                    AuthResult authResult = (AuthResult) result;
                    if (authResult.ok) {
                        activity.showStatusMessage(binding.otpHint,
                                StringsKt.isBlank(authResult.message) ? "OTP sent to your email." : authResult.message);
                        // Focus moves to the OTP field only after a successful send.
                        binding.otpInput.requestFocus();
                    } else {
                        activity.showStatusMessage(binding.otpHint,
                                StringsKt.isBlank(authResult.message) ? "OTP send failed." : authResult.message);
                    }
                }
                // For a Failure, the error text is shown, or a generic fallback when the error has
                // no message.
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    activity.showStatusMessage(binding.otpHint,
                            StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
                }
                return;
            }
        }
    }
}
