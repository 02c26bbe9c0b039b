package unnamed;

import talrotor.recharge.AuthActivity;

import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Completes a login on the auth screen; kind picks the path. Kind 0 ends a mobile OTP login and
 * kind 1 an email OTP login or a signup: both save the session through AuthActivity.finishLogin,
 * the mobile path falling back to the typed number for the phone, the email path to the typed
 * address for the email. Kinds 2 to 5 are the biometric quick login: 2 runs after the prompt
 * succeeded and starts 3 on a background thread, 3 refreshes the saved session with the stored
 * refresh token, 4 applies that result on the screen, and any other kind is the cancelled prompt.
 */
public final class LoginCallback implements Action {
    public final int kind;
    public final AuthActivity activity;
    public final String identifier;
    public final AuthResult result;

    public LoginCallback(AuthActivity activity, String identifier, AuthResult result, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.identifier = identifier;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        AuthActivity activity = this.activity;
        String identifier = this.identifier;
        AuthResult result = this.result;
        switch (this.kind) {
            case 0: {
                String phone = result.profilePhone;
                if (phone == null || StringsKt.isBlank(phone)) {
                    // The verified number is the one the OTP went to, if it was typed as a number:
                    // its digits are kept when there are at least ten of them.
                    StringBuilder digits = new StringBuilder();
                    for (int i = 0; i < identifier.length(); i++) {
                        char c = identifier.charAt(i);
                        if (Character.isDigit(c)) {
                            digits.append(c);
                        }
                    }
                    phone = digits.length() >= 10 ? digits.toString() : null;
                }
                AuthActivity.finishLogin(activity, identifier, result, result.profileName, result.profileEmail, phone, 0);
                return Unit.INSTANCE;
            }
            case 1: {
                String email = result.profileEmail;
                if ((email == null || StringsKt.isBlank(email)) && StringsKt.contains(identifier, "@", false)) {
                    email = StringsKt.trim(identifier).toString();
                }
                AuthActivity.finishLogin(activity, identifier, result, result.profileName, email, result.profilePhone, 0);
                return Unit.INSTANCE;
            }
            case 2:
                TaskRunner.start(null, new LoginCallback(activity, identifier, null, 3), 31);
                return Unit.INSTANCE;
            case 3: {
                AuthResult restored;
                try {
                    SessionState state = SessionRefresher.refreshSession(activity);
                    TokenStore prefs = new TokenStore(activity, 1);
                    UserRole role = prefs.getRole();
                    restored = new AuthResult(state.ok, state.message, role != null ? role : UserRole.USER,
                            prefs.getString("profile_name"), prefs.getString("profile_email"), prefs.getString("profile_phone"));
                } catch (Throwable th) {
                    restored = new AuthResult(false, StringDefaults.orFallback(th.getMessage(), "Something went wrong. Please try again."));
                }
                activity.handleAuthResult(new LoginCallback(activity, identifier, restored, 4));
                return Unit.INSTANCE;
            }
            case 4:
                if (result.ok) {
                    AuthActivity.finishLogin(activity, identifier, result, result.profileName, result.profileEmail, result.profilePhone, 0);
                } else {
                    activity.biometricPromptShown = false;
                    activity.showLoginMessage(StringsKt.isBlank(result.message) ? "Session expired. Please login again." : result.message, true);
                }
                return Unit.INSTANCE;
            default:
                activity.biometricPromptShown = false;
                return Unit.INSTANCE;
        }
    }
}
