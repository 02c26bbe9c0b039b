/*
 * Runs as an Action that fires the OTP cancel request and always returns Unit.
 */
package unnamed;

import org.json.JSONObject;
import kotlin.Unit;

/**
 * Tells the server to drop the pending email OTP of this session (app-email-otp.php action
 * cancel). Best effort: the screen has already moved on, so any failure is ignored.
 */
public final class CancelOtpTask implements Action {

    @Override
    public final Object invoke() {
        // Throwable is caught, so not even errors from the request reach the caller.
        try {
            RechargeApi.INSTANCE.sendEmailOtp("cancel", new JSONObject());
        } catch (Throwable ignored) {
        }
        return Unit.INSTANCE;
    }
}
