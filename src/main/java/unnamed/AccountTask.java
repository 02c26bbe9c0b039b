/*
 * Runs the two auth-screen account calls and applies their results, with a single class covering
 * both halves through kind. An instance of kind 0 or 1 is built with the form values and invoked
 * off the main thread. It calls ActionTask2 or HttpRequestTask, wraps any thrown exception in a
 * Failure, and hands a new instance of kind 2 or 3, carrying the result and an identifier, to
 * handleAuthResult. That result instance then restores the button or loading state and shows the
 * success path or the error.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

/**
 * The account calls of the auth screen; kind picks the branch. Kinds 0 and 1 run on a background
 * thread: 0 sets the new password of the forgot-password flow (otp, password, confirmation,
 * recipient; auth_hub forgot_reset through ActionTask2 kind 1), 1 creates an account (name, email,
 * phone, password; auth_hub signup through HttpRequestTask mode 0). Each hands its result to the
 * screen as kind 2 or 3, which run on the main thread.
 */
public final class AccountTask implements Action {
    /**
     * 0 and 1 make the call, 2 applies a reset result, and any other value applies a signup
     * result.
     */
    public final int kind;
    public final AuthActivity activity;
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    /**
     * For result kinds this is an AuthResult or a Failure; call kinds leave it null.
     */
    public final Object result;

    public AccountTask(AuthActivity activity, String first, String second, String third, String fourth, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.result = null;
    }

    /** A result to apply on the screen (kinds 2 and 3); identifier is the account it is for. */
    public AccountTask(AuthActivity activity, Object result, String identifier, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.first = identifier;
        this.second = null;
        this.third = null;
        this.fourth = null;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        AuthActivity activity = this.activity;
        Object result;
        switch (this.kind) {
            case 0:
                // first is the OTP, second the new password, third its confirmation and fourth
                // the identifier the OTP was sent for.
                try {
                    result = (AuthResult) new ActionTask2(this.first, this.second, this.third).invoke();
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // The identifier held in fourth is passed on as first, ready for the login field.
                activity.handleAuthResult(new AccountTask(activity, result, this.fourth, 2));
                return Unit.INSTANCE;
            case 1:
                // first is the name, second the email, third the phone and fourth the password.
                try {
                    result = (AuthResult) new HttpRequestTask(0, this.first, this.second, this.third, this.fourth).invoke();
                } catch (Throwable th) {
                    result = new Failure(th);
                }
                // For signup, the email held in second is the identifier passed on.
                activity.handleAuthResult(new AccountTask(activity, result, this.second, 3));
                return Unit.INSTANCE;
            case 2: {
                AuthBinding binding = activity.binding;
                // The button is re-enabled before the result is read, so it is usable again on
                // every outcome.
                binding.fourthButton.setEnabled(true);
                LoadingButtons.hideLoading(binding.fourthButton);
                result = this.result;
                // A Failure skips the AuthResult branch; the exceptionOrNull check below shows its
                // message instead.
                if (!(result instanceof Failure)) {
                    AuthResult authResult = (AuthResult) result;
                    if (authResult.ok) {
                        // The flow starts over and the login form gets the account's identifier,
                        // so the user can log in with the new password.
                        activity.resetToRequestOtp(true);
                        activity.setAuthMode(AuthMode.LOGIN);
                        activity.showPasswordStep();
                        binding.emailInput.setText(this.first);
                        activity.showMessage(authResult.message);
                    } else {
                        // A refused reset changes no step and shows the server message in the
                        // status label.
                        activity.showStatusMessage(binding.balanceLabel, authResult.message);
                    }
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    activity.showStatusMessage(binding.balanceLabel,
                            StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
                }
                return Unit.INSTANCE;
            }
            default: {
                // Loading is turned off before the result is examined, whatever that result is.
                activity.setLoading(false, true);
                result = this.result;
                if (!(result instanceof Failure)) {
                    AuthResult authResult = (AuthResult) result;
                    if (authResult.ok) {
                        // The new account is signed in by the signup call itself; the login is
                        // completed once the snackbar has been shown.
                        RechargeApi.showSuccessSnackbar(activity, "Signup Successful",
                                StringsKt.isBlank(authResult.message) ? "Account created." : authResult.message,
                                new LoginCallback(activity, this.first, authResult, 1), 8);
                    } else {
                        // A refused signup shows the server's reason, or "Signup failed" when that
                        // reason is blank.
                        activity.showError(StringsKt.isBlank(authResult.message) ? "Signup failed" : authResult.message);
                    }
                }
                Throwable error = Result.exceptionOrNull(result);
                if (error != null) {
                    // A failure without a message falls back to the generic retry text through
                    // orFallback.
                    activity.showError(StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
