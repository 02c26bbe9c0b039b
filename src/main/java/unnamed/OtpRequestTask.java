/*
 * Runs once on a worker thread and calls the network synchronously. It always ends by handing an
 * AuthCallbackTask to the activity, so the screen gets exactly one callback per request, whether
 * the request succeeded or failed.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import kotlin.Unit;
import kotlin.Result.Failure;

/**
 * Requests an OTP on a background thread and hands the result to the auth screen. Kind 0 is the
 * forgot-password request (auth_hub forgot_request, applied by AuthCallbackTask kind 0); any other
 * kind is the mobile login OTP, 1 for the first request and 2 for a resend (auth_hub request_otp,
 * applied by AuthCallbackTask kind 1).
 */
public final class OtpRequestTask implements Action {
    public final int kind;
    public final AuthActivity activity;
    public final String identifier;

    public OtpRequestTask(AuthActivity activity, String identifier, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke() {
        AuthActivity activity = this.activity;
        String identifier = this.identifier;
        Object result;
        switch (this.kind) {
            case 0:
                // AuthRequest throws on failure; the throwable travels on as a Failure.
                try {
                    result = (AuthResult) new AuthRequest(identifier, 0).invoke();
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // Callback kind 0 routes this answer to the forgot-password handling, and
                // identifier travels along with the result.
                activity.handleAuthResult(new AuthCallbackTask(activity, result, identifier, 0));
                return Unit.INSTANCE;
            default:
                // requestOtp already returns either an AuthResult or a Failure.
                result = RechargeApi.requestOtp(identifier);
                activity.handleAuthResult(new AuthCallbackTask(activity, result, identifier, 1));
                return Unit.INSTANCE;
        }
    }
}
