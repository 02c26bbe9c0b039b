/*
 * Applies the outcome of an OTP or login request to an AuthActivity's views. The constructor
 * stores the flow the request belonged to (kind), the activity, the request's result and an
 * identifier string. invoke later switches on kind to run one of four handlers. Each handler first
 * re-enables the buttons the request locked and hides their spinner, then treats a non-Failure
 * result as an AuthResult and branches on its ok flag, and finally shows the message of any
 * throwable that Result.exceptionOrNull returns. All view access goes through activity.binding,
 * which must be set before invoke runs.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import android.content.Context;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import java.util.Locale;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Result.Failure;

public final class AuthCallbackTask implements Action {
    /**
     * Selects the handler in invoke: 0, 1 and 2 each have their own branch, and any other value,
     * including negatives, runs the default branch.
     */
    public final int kind;
    public final AuthActivity activity;
    /**
     * Either a kotlin Result.Failure or an AuthResult; any other non-Failure object makes the cast
     * in invoke throw ClassCastException.
     */
    public final Object result;
    /**
     * Passed on unchanged: case 0 stores it as otpRecipient, case 1 as pendingOtp and as the
     * source of the signup digits, and case 2 and the default branch hand it to LoginCallback.
     */
    public final String identifier;

    /**
     * The argument order differs from the field order: the int kind comes last.
     */
    public AuthCallbackTask(AuthActivity authActivity, Object obj, String str, int i) {
        this.kind = i;
        this.activity = authActivity;
        this.result = obj;
        this.identifier = str;
    }

    /**
     * Touches views directly, which Android only permits on the thread that owns them; every
     * branch returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke() {
        // Shared value for the cleared OTP fields in cases 1 and 2; it starts empty on every call
        // and is only overwritten when a translation comes back non-null.
        String str = "";
        switch (this.kind) {
            case 0: {
                AuthActivity authActivity = this.activity;
                Object result0 = this.result;
                String str3 = this.identifier;
                // Intrinsics.throwUninitializedPropertyAccessException always throws, so the throw
                // null after it is never reached; the same guard precedes every binding read
                // because the field is read again each time.
                AuthBinding activityBinding = authActivity.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Re-enabling the button and hiding its spinner come before any result check, so
                // the cancel button is restored whether the call succeeded, was rejected or threw.
                activityBinding.cancelButton.setEnabled(true);
                WeakHashMap buttonStates = LoadingButtons.buttonStates;
                AuthBinding activityBinding2 = authActivity.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LoadingButtons.hideLoading(activityBinding2.cancelButton);
                // A Failure skips this block entirely and is handled by the exceptionOrNull check
                // further down.
                if (!(result0 instanceof Failure)) {
                    AuthResult authResult = (AuthResult) result0;
                    if (!authResult.ok) {
                        AuthBinding activityBinding3 = authActivity.binding;
                        if (activityBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A rejected send reports its reason in balanceLabel, with
                        // StringDefaults.orFallback supplying the fixed text alongside the server
                        // message.
                        authActivity.showStatusMessage(activityBinding3.balanceLabel,
                                StringDefaults.orFallback(authResult.message, "OTP send failed."));
                    } else {
                        // otpRecipient is only written on success, so a rejected send leaves the
                        // previous recipient in place.
                        authActivity.otpRecipient = str3;
                        AuthBinding activityBinding8 = authActivity.binding;
                        if (activityBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView cardLabel = activityBinding8.cardLabel;
                        Context context = WalletHubClient.appContext;
                        String label = "If the account exists, OTP has been sent to the registered email.";
                        // Translation is best effort: with no appContext, or when translate
                        // returns null, the English sentence is shown unchanged.
                        if (context != null) {
                            String translated = WalletHubClient.INSTANCE.translate(context,
                                    "If the account exists, OTP has been sent to the registered email.");
                            if (translated != null) {
                                label = translated;
                            }
                        }
                        cardLabel.setText(label);
                        // The step switch happens after the card label is set and before the
                        // status message is written to balanceLabel.
                        authActivity.showOtpStep(OtpStep.VERIFY_OTP);
                        AuthBinding activityBinding7 = authActivity.binding;
                        if (activityBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        authActivity.showStatusMessage(activityBinding7.balanceLabel,
                                StringDefaults.orFallback(authResult.message, "OTP sent successfully. Please check your email."));
                    }
                }
                // Separate from the block above: for a Failure the value branch was skipped, and
                // here the throwable's message is shown in balanceLabel, paired with the generic
                // text through StringDefaults.orFallback.
                Throwable error = Result.exceptionOrNull(result0);
                if (error != null) {
                    AuthBinding activityBinding4 = authActivity.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    authActivity.showStatusMessage(activityBinding4.balanceLabel,
                            StringDefaults.orFallback(error.getMessage(), "Something went wrong. Please try again."));
                }
                return Unit.INSTANCE;
            }
            // Handles the reply to sending an OTP from the identifier entry step; a rejection that
            // reads like an unknown account switches the activity into signup mode instead of only
            // showing an error.
            case 1: {
                AuthActivity authActivity2 = this.activity;
                Object result1 = this.result;
                String str6 = this.identifier;
                WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
                AuthBinding activityBinding2 = authActivity2.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // helpButton, its spinner and verifyButton are all restored up front, so every
                // outcome leaves them clickable.
                activityBinding2.helpButton.setEnabled(true);
                WeakHashMap buttonStates = LoadingButtons.buttonStates;
                AuthBinding activityBinding20 = authActivity2.binding;
                if (activityBinding20 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LoadingButtons.hideLoading(activityBinding20.helpButton);
                AuthBinding activityBinding3 = authActivity2.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding3.verifyButton.setEnabled(true);
                if (!(result1 instanceof Failure)) {
                    AuthResult authResult2 = (AuthResult) result1;
                    if (authResult2.ok) {
                        // pendingOtp receives the identifier, not a code, and is only written on
                        // success.
                        authActivity2.pendingOtp = str6;
                        AuthBinding activityBinding6 = authActivity2.binding;
                        if (activityBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // 8 is View.GONE and the 0 further down is View.VISIBLE: the entry layout
                        // is removed and tenthLayout is shown in its place.
                        activityBinding6.inputLayout.setVisibility(8);
                        AuthBinding activityBinding9 = authActivity2.binding;
                        if (activityBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView hintLabel = activityBinding9.hintLabel;
                        // The hint shows the identifier through AuthActivity.maskIdentifier, and
                        // the whole concatenated sentence is passed to translate, not just the
                        // fixed prefix.
                        String hint = "Code sent to ".concat(AuthActivity.maskIdentifier(str6));
                        Context context = WalletHubClient.appContext;
                        if (context != null) {
                            String translated = walletHubClient.translate(context, hint);
                            if (translated != null) {
                                hint = translated;
                            }
                        }
                        hintLabel.setText(hint);
                        AuthBinding activityBinding10 = authActivity2.binding;
                        if (activityBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityBinding10.tenthLayout.setVisibility(0);
                        AuthBinding activityBinding11 = authActivity2.binding;
                        if (activityBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView thirdOtpInput = activityBinding11.thirdOtpInput;
                        Context context2 = WalletHubClient.appContext;
                        if (context2 != null) {
                            // thirdOtpInput is reset: it gets whatever translate returns for an
                            // empty string, or keeps the empty str when there is no context or the
                            // result is null.
                            String translated = walletHubClient.translate(context2, "");
                            if (translated != null) {
                                str = translated;
                            }
                        }
                        thirdOtpInput.setText(str);
                        AuthBinding activityBinding12 = authActivity2.binding;
                        if (activityBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityBinding12.nextButton.setEnabled(true);
                        AuthBinding activityBinding7 = authActivity2.binding;
                        if (activityBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Status messages in this branch go to noteLabel, not to balanceLabel as
                        // in case 0.
                        authActivity2.showStatusMessage(activityBinding7.noteLabel,
                                StringDefaults.orFallback(authResult2.message, "OTP sent successfully."));
                    } else {
                        // Lower-casing with Locale.US keeps the phrase matching independent of the
                        // device locale, for example of the Turkish dotless i.
                        Locale locale = Locale.US;
                        String lowerCase = CodeHelpers.toLowerCaseWith(locale, authResult2.message, locale);
                        // Signup is chosen when the message contains any of the four phrases, or
                        // contains signup without successful. Example: User not found lowers to
                        // user not found and matches; Signup successful contains signup but also
                        // successful, so it goes to the plain error branch.
                        if (StringsKt.contains(lowerCase, "not registered", false) || StringsKt.contains(lowerCase, "register first", false) || StringsKt.contains(lowerCase, "does not exist", false) || StringsKt.contains(lowerCase, "not found", false) || (StringsKt.contains(lowerCase, "signup", false) && !StringsKt.contains(lowerCase, "successful", false))) {
                            authActivity2.setAuthMode(AuthMode.SIGNUP);
                            AuthBinding activityBinding13 = authActivity2.binding;
                            if (activityBinding13 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            TextView textView = activityBinding13.cityInput;
                            StringBuilder sb = new StringBuilder();
                            // keep only the digits of the entered identifier
                            for (int i = 0; i < str6.length(); i++) {
                                // Example: an identifier of +91 98-765 becomes 9198765, while an
                                // email with no digits leaves cityInput empty.
                                char charAt = str6.charAt(i);
                                if (Character.isDigit(charAt)) {
                                    sb.append(charAt);
                                }
                            }
                            textView.setText(sb.toString());
                            AuthBinding activityBinding14 = authActivity2.binding;
                            if (activityBinding14 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            View view = activityBinding14.thirteenthLayout;
                            // The signup fields start fully transparent and 26 pixels lower, then
                            // fade in and slide up to their resting place over 280 ms, slowing
                            // toward the end.
                            view.setAlpha(0.0f);
                            view.setTranslationY(26.0f);
                            view.animate().alpha(1.0f).translationY(0.0f).setDuration(280L).setInterpolator(new DecelerateInterpolator()).start();
                            AuthBinding activityBinding15 = authActivity2.binding;
                            if (activityBinding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // This status text is fixed and is not paired with the server message.
                            authActivity2.showStatusMessage(activityBinding15.noteLabel, "Create your account - confirm your details to continue.");
                        } else {
                            AuthBinding activityBinding5 = authActivity2.binding;
                            if (activityBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Any other rejection shows the server message in noteLabel, paired
                            // with OTP send failed. through StringDefaults.orFallback.
                            authActivity2.showStatusMessage(activityBinding5.noteLabel,
                                    StringDefaults.orFallback(authResult2.message, "OTP send failed."));
                        }
                    }
                }
                // A thrown error is reported in noteLabel alongside the generic text.
                Throwable error2 = Result.exceptionOrNull(result1);
                if (error2 != null) {
                    AuthBinding activityBinding4 = authActivity2.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    authActivity2.showStatusMessage(activityBinding4.noteLabel,
                            StringDefaults.orFallback(error2.getMessage(), "Something went wrong. Please try again."));
                }
                return Unit.INSTANCE;
            }
            // Handles an OTP login submission; submitButton and primaryButton are both re-enabled,
            // but only submitButton's spinner is hidden.
            case 2: {
                AuthActivity authActivity3 = this.activity;
                Object result2 = this.result;
                String str9 = this.identifier;
                WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
                AuthBinding activityBinding = authActivity3.binding;
                if (activityBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding.submitButton.setEnabled(true);
                AuthBinding activityBinding16 = authActivity3.binding;
                if (activityBinding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding16.primaryButton.setEnabled(true);
                WeakHashMap buttonStates = LoadingButtons.buttonStates;
                AuthBinding activityBinding17 = authActivity3.binding;
                if (activityBinding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LoadingButtons.hideLoading(activityBinding17.submitButton);
                if (!(result2 instanceof Failure)) {
                    AuthResult authResult3 = (AuthResult) result2;
                    if (!authResult3.ok) {
                        AuthBinding activityBinding18 = authActivity3.binding;
                        if (activityBinding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // On rejection otpHint shows the reason and otpInput is then cleared.
                        authActivity3.showStatusMessage(activityBinding18.otpHint, StringDefaults.orFallback(authResult3.message, "Invalid OTP."));
                        AuthBinding activityBinding19 = authActivity3.binding;
                        if (activityBinding19 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView textView2 = activityBinding19.otpInput;
                        Context context = WalletHubClient.appContext;
                        String tr4;
                        // Same clearing as in the error path below, written with a local: a
                        // missing context or a null translation leaves the empty string.
                        if (context == null || (tr4 = walletHubClient.translate(context, "")) == null) {
                            tr4 = "";
                        }
                        textView2.setText(tr4);
                    } else {
                        // Success shows the loading overlay and then a snackbar; the follow-up is
                        // a LoginCallback built with the int 1 (the default branch passes 0),
                        // carrying the identifier and the AuthResult.
                        LoadingOverlay.show(authActivity3, "Loading...");
                        String str10 = authResult3.message;
                        // A blank server message (empty or whitespace only) is replaced with
                        // Welcome back; this check uses StringsKt.isBlank directly rather than
                        // StringDefaults.
                        RechargeApi.showSuccessSnackbar(authActivity3, "Login Successful", StringsKt.isBlank(str10) ? "Welcome back" : str10, new LoginCallback(authActivity3, str9, authResult3, 1), 8);
                    }
                }
                // A thrown error is shown in otpHint, and otpInput is cleared the same way as on
                // rejection, reusing the shared str.
                Throwable error3 = Result.exceptionOrNull(result2);
                if (error3 != null) {
                    AuthBinding activityBinding4 = authActivity3.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    authActivity3.showStatusMessage(activityBinding4.otpHint,
                            StringDefaults.orFallback(error3.getMessage(), "Something went wrong. Please try again."));
                    AuthBinding activityBinding20 = authActivity3.binding;
                    if (activityBinding20 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView textView3 = activityBinding20.otpInput;
                    Context context = WalletHubClient.appContext;
                    if (context != null) {
                        String tr6 = walletHubClient.translate(context, "");
                        if (tr6 != null) {
                            str = tr6;
                        }
                    }
                    textView3.setText(str);
                }
                return Unit.INSTANCE;
            }
            // Handles the verify reply: the same success path as case 2, but LoginCallback gets 0
            // and messages go to noteLabel. Any kind other than 0, 1 or 2 runs here.
            default: {
                AuthActivity authActivity4 = this.activity;
                Object result3 = this.result;
                String str11 = this.identifier;
                AuthBinding activityBinding2 = authActivity4.binding;
                if (activityBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityBinding2.helpButton.setEnabled(true);
                AuthBinding activityBinding3 = authActivity4.binding;
                if (activityBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The verify (helpButton) and resend buttons that the verify click took are given back.
                activityBinding3.nextButton.setEnabled(true);
                // Only helpButton's spinner is hidden; nextButton had no spinner to remove.
                WeakHashMap buttonStates = LoadingButtons.buttonStates;
                AuthBinding activityBinding21 = authActivity4.binding;
                if (activityBinding21 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LoadingButtons.hideLoading(activityBinding21.helpButton);
                if (!(result3 instanceof Failure)) {
                    AuthResult authResult4 = (AuthResult) result3;
                    boolean z = authResult4.ok;
                    String str12 = authResult4.message;
                    if (z) {
                        LoadingOverlay.show(authActivity4, "Loading...");
                        // The snackbar text is the server message paired with OTP verified
                        // successfully. through StringDefaults.orFallback.
                        RechargeApi.showSuccessSnackbar(authActivity4, "Login Successful", StringDefaults.orFallback(str12, "OTP verified successfully."),
                                new LoginCallback(authActivity4, str11, authResult4, 0), 8);
                    } else {
                        AuthBinding activityBinding7 = authActivity4.binding;
                        if (activityBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // A rejection only shows the message; unlike case 2, no OTP field is
                        // cleared.
                        authActivity4.showStatusMessage(activityBinding7.noteLabel, StringDefaults.orFallback(str12, "OTP is invalid. Please try again."));
                    }
                }
                // A thrown error goes to noteLabel alongside the generic text.
                Throwable error4 = Result.exceptionOrNull(result3);
                if (error4 != null) {
                    AuthBinding activityBinding4 = authActivity4.binding;
                    if (activityBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    authActivity4.showStatusMessage(activityBinding4.noteLabel,
                            StringDefaults.orFallback(error4.getMessage(), "Something went wrong. Please try again."));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
