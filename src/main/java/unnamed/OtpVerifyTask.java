/*
 * Built once per verify attempt and run off the main thread. Both branches catch every throwable
 * into a Failure, so handleAuthResult is called exactly once per run. The mobile branch assembles
 * the AuthResult itself from the raw HTTP status and body, while the email branch passes on
 * whatever sendEmailOtp returns.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import java.io.Serializable;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

/**
 * Checks a 6-digit login OTP on a background thread and hands the result to the auth screen.
 * Kind 0 is the email OTP (app-email-otp.php action verify_otp, applied by AuthCallbackTask kind
 * 2); any other kind is the mobile OTP (auth_hub verify_otp, applied by AuthCallbackTask's default
 * kind). On success the server's session cookie is the login; the result carries the role and the
 * profile the server sent.
 */
public final class OtpVerifyTask implements Action {
    public final int kind;
    public final AuthActivity activity;
    public final String otp;
    public final String identifier;

    public OtpVerifyTask(AuthActivity activity, String otp, String identifier, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.otp = otp;
        this.identifier = identifier;
    }

    @Override
    public final Object invoke() {
        AuthActivity activity = this.activity;
        String identifier = this.identifier;
        Object result;
        switch (this.kind) {
            case 0:
                try {
                    JSONObject request = new JSONObject();
                    RechargeApi.putLoginIdentifier(identifier, request);
                    request.put("otp", this.otp);
                    // This is the same sendEmailOtp call as the send step; only the action name
                    // tells verification apart from sending.
                    result = RechargeApi.INSTANCE.sendEmailOtp("verify_otp", request);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // Callback kind 2 applies the email verification answer.
                activity.handleAuthResult(new AuthCallbackTask(activity, result, identifier, 2));
                return Unit.INSTANCE;
            default:
                try {
                    // A failed token fetch is not fatal; the request then goes without csrf.
                    Serializable csrfResult = RechargeApi.fetchCsrfToken();
                    // A Failure from the token fetch is treated as having no token.
                    String csrf = (String) (csrfResult instanceof Failure ? null : csrfResult);
                    JSONObject request = new JSONObject();
                    RechargeApi.putLoginIdentifier(identifier, request);
                    request.put("otp", this.otp);
                    // Null or blank tokens are left out, so the csrf field is present only when
                    // there is a real value.
                    if (csrf != null && !StringsKt.isBlank(csrf)) {
                        request.put("csrf", csrf);
                    }
                    // postJson returns the HTTP status and the raw body as a pair. The body stays
                    // text because the message, verification and role checks all read it, even
                    // when it does not parse as JSON.
                    Pair2 response = RechargeApi.postJson("verify_otp", request);
                    int status = ((Number) response.first).intValue();
                    String body = (String) response.second;
                    JSONObject json = RechargeApi.parseJsonOrNull(body);
                    String message = RechargeApi.extractMessage(body, json);
                    // Verification is decided from the parsed JSON, status, message and body
                    // together, not from the status alone.
                    boolean ok = RechargeApi.isOtpVerified(json, status, message, body);
                    if (StringsKt.isBlank(message)) {
                        // Fallback text is used only when the server sent none, so a verified OTP
                        // with an empty message reads "OTP verified".
                        message = ok ? "OTP verified" : "OTP verification failed";
                    }
                    // The role is resolved from the JSON, its redirect target, the message and the
                    // body together.
                    UserRole role = RechargeApi.resolveRole(json, RechargeApi.extractRedirect(json), message, body);
                    ProfilePayload profile = RechargeApi.INSTANCE.extractContactInfo(json);
                    // The profile's name, email and phone are copied into the result even when ok
                    // is false.
                    result = new AuthResult(ok, message, role, profile.name, profile.email, profile.phone);
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // Mobile answers go to callback kind 3.
                activity.handleAuthResult(new AuthCallbackTask(activity, result, identifier, 3));
                return Unit.INSTANCE;
        }
    }
}
