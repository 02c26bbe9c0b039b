/*
 * Handles every click on the auth screen with one listener class, where the action number given at
 * construction picks the branch that runs. Most branches read and trim text from the activity's
 * binding, validate it, write a status line to a label, mark a button as loading and disabled, and
 * hand the work to TaskRunner as an OTP, account or cancel task. The other branches only switch
 * the activity's mode or step. Branches share state through the activity fields pendingOtp,
 * identifier, otpRecipient and lastRequestId, so the forgot-password actions must run in order:
 * action 6 reads the code that action 5 stored.
 */
package unnamed;

import talrotor.recharge.AuthActivity;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import kotlin.text.StringsKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

/**
 * Holds no state beyond its two final fields; everything a click reads or changes lives on the
 * activity.
 */
public final class AuthClickListener implements View.OnClickListener {

    // Selects which control of the auth screen this listener handles.
    public final int action;

    public final AuthActivity activity;

    public AuthClickListener(AuthActivity authActivity, int action) {
        this.action = action;
        this.activity = authActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Actions 0 to 20 each have their own case; any other value falls to default, which
        // verifies the code typed into thirdOtpInput.
        switch (this.action) {
            case 0: {
                AuthActivity authActivity = this.activity;
                // Action 0 resends to the recipient kept in pendingOtp; a blank value means no
                // code has been sent yet, so only a hint is shown.
                String recipient = authActivity.pendingOtp;
                if (StringsKt.isBlank(recipient)) {
                    authActivity.showStatusMessage(authActivity.binding.noteLabel,
                            "Please send OTP to your mobile number first.");
                } else {
                    authActivity.showStatusMessage(authActivity.binding.noteLabel, "Resending OTP...");
                    LoadingButtons.showLoading(authActivity.binding.nextButton, "Sending OTP");
                    // Disabled so further taps cannot start a second send while this one runs.
                    authActivity.binding.nextButton.setEnabled(false);
                    // The final constructor argument is 2 here and 0 in action 4, where the first
                    // request of the forgot-password flow starts.
                    TaskRunner.start(null, new OtpRequestTask(authActivity, recipient, 2), 31);
                }
                return;
            }
            case 1: {
                AuthActivity authActivity = this.activity;
                // Uses the identifier that action 7 stores for email logins, not what is currently
                // in a text field.
                String identifier = StringsKt.trim(authActivity.identifier).toString();
                // With no identifier there is no session to verify against, so the branch cancels
                // the email OTP and clears the form, the same steps action 3 takes.
                if (StringsKt.isBlank(identifier)) {
                    authActivity.showStatusMessage(authActivity.binding.otpHint,
                            "Session expired. Please login again.");
                    TaskRunner.start(null, new CancelOtpTask(), 31);
                    authActivity.showMessage("Email OTP verification cancelled");
                    authActivity.clearFormFields();
                } else {
                    Editable editable = authActivity.binding.otpInput.getText();
                    String otp = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                    // A code is valid only if it has exactly six characters after trimming and all
                    // of them are digits. For example, " 123456 " passes, "12345" fails on length
                    // and "12a456" fails in the loop, which stops at the first non-digit.
                    // Character.isDigit also accepts non-ASCII digits.
                    boolean valid = otp.length() == 6;
                    for (int i = 0; valid && i < otp.length(); i++) {
                        valid = Character.isDigit(otp.charAt(i));
                    }
                    if (valid) {
                        authActivity.showStatusMessage(authActivity.binding.otpHint, "Verifying OTP...");
                        LoadingButtons.showLoading(authActivity.binding.primaryButton, "Verifying");
                        // Besides the loading button, a progress dialog is shown and pinLabel is
                        // disabled while the verification runs.
                        CloseUtils.showProgress(authActivity, "Signing you in\u2026");
                        authActivity.binding.primaryButton.setEnabled(false);
                        authActivity.binding.pinLabel.setEnabled(false);
                        // Verification passes 0 as the last argument here and 1 in the default
                        // branch, which verifies against pendingOtp instead.
                        TaskRunner.start(null, new OtpVerifyTask(authActivity, otp, identifier, 0), 31);
                    } else {
                        authActivity.showStatusMessage(authActivity.binding.otpHint,
                                "Please enter a valid 6-digit OTP.");
                    }
                }
                return;
            }
            case 2: {
                AuthActivity authActivity = this.activity;
                authActivity.showStatusMessage(authActivity.binding.otpHint, "Resending OTP...");
                // Action 2 resends without checking anything first; sendOtpForSession decides what
                // to send.
                authActivity.sendOtpForSession();
                return;
            }
            case 3: {
                AuthActivity authActivity = this.activity;
                // Action 3 is the explicit cancel: the cancel task runs in the background while
                // the form is cleared at once.
                TaskRunner.start(null, new CancelOtpTask(), 31);
                authActivity.showMessage("Email OTP verification cancelled");
                authActivity.clearFormFields();
                return;
            }
            case 4: {
                AuthActivity authActivity = this.activity;
                Editable editable = authActivity.binding.surnameInput.getText();
                // Action 4 starts the forgot-password flow with the identifier typed in
                // surnameInput, which action 12 pre-fills from the login email field.
                String identifier = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                if (!CloseUtils.isValidIdentifier(identifier)) {
                    authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                            "Please enter a valid email/mobile/AK ID.");
                } else {
                    authActivity.showStatusMessage(authActivity.binding.balanceLabel, "Requesting OTP...");
                    authActivity.binding.cancelButton.setEnabled(false);
                    LoadingButtons.showLoading(authActivity.binding.cancelButton, "Sending OTP");
                    TaskRunner.start(null, new OtpRequestTask(authActivity, identifier, 0), 31);
                }
                return;
            }
            case 5: {
                AuthActivity authActivity = this.activity;
                Editable editable = authActivity.binding.secondOtpInput.getText();
                String otp = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                boolean valid = otp.length() == 6;
                for (int i = 0; valid && i < otp.length(); i++) {
                    valid = Character.isDigit(otp.charAt(i));
                }
                if (valid) {
                    // The six digits are only stored here, not checked with a server; action 6
                    // sends them along with the new password.
                    authActivity.lastRequestId = otp;
                    authActivity.showOtpStep(OtpStep.RESET_PASSWORD);
                    authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                            "Now set your new password.");
                } else {
                    authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                            "Please enter a valid 6-digit OTP.");
                }
                return;
            }
            case 6: {
                AuthActivity authActivity = this.activity;
                String recipient = StringsKt.trim(authActivity.otpRecipient).toString();
                String otp = StringsKt.trim(authActivity.lastRequestId).toString();
                // Both the recipient and the stored code must still be present; if either is
                // missing, the flow goes back to its first step instead of sending an incomplete
                // request.
                if (!StringsKt.isBlank(recipient) && otp.length() == 6) {
                    Editable passwordText = authActivity.binding.cardInput.getText();
                    String password = passwordText != null
                            ? StringsKt.trim(passwordText.toString()).toString() : "";
                    Editable confirmText = authActivity.binding.nameInput.getText();
                    String confirm = confirmText != null
                            ? StringsKt.trim(confirmText.toString()).toString() : "";
                    // Length is checked before the match. So "abc" gets the length message
                    // whatever the confirm field holds, while "abcdefgh" against "abcdefgi" gets
                    // the mismatch message.
                    if (password.length() >= 8) {
                        if (!password.equals(confirm)) {
                            authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                                    "Confirm password does not match.");
                        } else {
                            authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                                    "Updating password...");
                            authActivity.binding.fourthButton.setEnabled(false);
                            LoadingButtons.showLoading(authActivity.binding.fourthButton,
                                    "Saving password");
                            // AccountTask takes five values and a mode: here mode 0 carries code,
                            // password, confirmation and recipient, while action 8 uses mode 1 for
                            // the signup fields.
                            TaskRunner.start(null,
                                    new AccountTask(authActivity, otp, password, confirm, recipient, 0), 31);
                        }
                    } else {
                        authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                                "Password must be at least 8 characters.");
                    }
                } else {
                    authActivity.showStatusMessage(authActivity.binding.balanceLabel,
                            "Please restart the forgot-password flow.");
                    authActivity.showOtpStep(OtpStep.REQUEST_OTP);
                }
                return;
            }
            case 7: {
                AuthActivity authActivity = this.activity;
                // Used only to translate the texts shown once an email login is chosen.
                WalletHubClient walletHubClient = WalletHubClient.instance;
                Editable editable = authActivity.binding.emailInput.getText();
                String identifier = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                if (!CloseUtils.isValidIdentifier(identifier)) {
                    authActivity.showMessage("Enter a valid email or mobile number.");
                } else {
                    // Hides the keyboard before the screen changes; "input_method" is the standard
                    // input method service name, and any failure is ignored so it cannot stop the
                    // login.
                    try {
                        Object systemService = authActivity.getSystemService("input_method");
                        InputMethodManager inputMethodManager = systemService instanceof InputMethodManager
                                ? (InputMethodManager) systemService : null;
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(
                                    authActivity.binding.emailInput.getWindowToken(), 0);
                        }
                    } catch (Throwable unused) {
                    }
                    // An '@' sends the user down the email code path; anything else, such as a
                    // mobile number, goes to prepareOtpEntry and requestOtp.
                    if (StringsKt.contains(identifier, "@", false)) {
                        // Saved for action 1, which reads it back when the code is submitted.
                        authActivity.identifier = identifier;
                        // 8 and 0 are View.GONE and View.VISIBLE, so the email entry layout is
                        // hidden and the code entry layout is shown.
                        authActivity.binding.eleventhLayout.setVisibility(8);
                        authActivity.binding.pinLayout.setVisibility(0);
                        TextView textView = authActivity.binding.otpInput;
                        // The code field is reset. Its text passes through translate only when
                        // appContext is set, and a null result keeps the default.
                        String otpText = "";
                        Context context = WalletHubClient.appContext;
                        if (context != null) {
                            String translated = walletHubClient.translate(context, "");
                            if (translated != null) {
                                otpText = translated;
                            }
                        }
                        textView.setText(otpText);
                        TextView errorView = authActivity.binding.otpError;
                        // The message shows the masked identifier and is translated the same way
                        // before display.
                        String sentText = "Code sent to ".concat(AuthActivity.maskIdentifier(identifier));
                        Context context2 = WalletHubClient.appContext;
                        if (context2 != null) {
                            String translated = walletHubClient.translate(context2, sentText);
                            if (translated != null) {
                                sentText = translated;
                            }
                        }
                        errorView.setText(sentText);
                        authActivity.showStatusMessage(authActivity.binding.otpHint,
                                "Sending a verification code to your email\u2026");
                        authActivity.sendOtpForSession();
                    } else {
                        authActivity.prepareOtpEntry();
                        authActivity.requestOtp();
                    }
                }
                return;
            }
            case 8: {
                AuthActivity authActivity = this.activity;
                Editable nameText = authActivity.binding.timeInput.getText();
                String name = nameText != null ? StringsKt.trim(nameText.toString()).toString() : "";
                Editable emailText = authActivity.binding.dateInput.getText();
                String email = emailText != null ? StringsKt.trim(emailText.toString()).toString() : "";
                Editable phoneText = authActivity.binding.cityInput.getText();
                // The phone number is normalized before it is validated and before it is sent.
                String phone = CloseUtils.normalizeMobile(
                        phoneText != null ? StringsKt.trim(phoneText.toString()).toString() : "");
                Editable passwordText = authActivity.binding.addressInput.getText();
                String password = passwordText != null
                        ? StringsKt.trim(passwordText.toString()).toString() : "";
                // Terms must be accepted before any field is checked, so an unchecked box hides
                // any field errors.
                if (!authActivity.binding.agreeCheckBox.isChecked()) {
                    authActivity.showMessage("Please accept Terms and Privacy Policy");
                } else if (name.length() >= 2 && CloseUtils.isValidEmail(email)
                        && CloseUtils.isValidPhone(phone) && password.length() >= 8) {
                    authActivity.setLoading(true, true);
                    TaskRunner.start(null, new AccountTask(authActivity, name, email, phone, password, 1), 31);
                } else {
                    authActivity.showMessage("Valid name, email, phone and password required");
                }
                return;
            }
            case 9: {
                AuthActivity authActivity = this.activity;
                // Actions 9 and 10 do the same thing, switching to signup.
                authActivity.setAuthMode(AuthMode.SIGNUP);
                return;
            }
            case 10: {
                AuthActivity authActivity = this.activity;
                authActivity.setAuthMode(AuthMode.SIGNUP);
                return;
            }
            case 11: {
                AuthActivity authActivity = this.activity;
                authActivity.setAuthMode(AuthMode.LOGIN);
                // Action 11 returns to login and shows the password step.
                authActivity.showPasswordStep();
                return;
            }
            case 12: {
                AuthActivity authActivity = this.activity;
                authActivity.setAuthMode(AuthMode.LOGIN);
                // Action 12 opens forgot-password from the login screen and resets it to its first
                // step. It also copies any identifier already typed in the login email field, so
                // the user need not type it twice.
                authActivity.showLoginStep(LoginStep.FORGOT);
                authActivity.resetToRequestOtp(false);
                Editable editable = authActivity.binding.emailInput.getText();
                String identifier = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                if (!StringsKt.isBlank(identifier)) {
                    authActivity.binding.surnameInput.setText(identifier);
                }
                authActivity.binding.surnameInput.requestFocus();
                return;
            }
            case 13: {
                AuthActivity authActivity = this.activity;
                authActivity.prepareOtpEntry();
                return;
            }
            case 14: {
                AuthActivity authActivity = this.activity;
                authActivity.setAuthMode(AuthMode.LOGIN);
                authActivity.showPasswordStep();
                // Loading is turned on before the client ID is checked, so the blank case has to
                // turn it off again.
                authActivity.setLoading(true, false);
                String clientId = StringsKt.trim(authActivity.getWebClientId()).toString();
                if (StringsKt.isBlank(clientId)) {
                    authActivity.setLoading(false, true);
                    authActivity.showMessage("Google client ID is missing.");
                } else {
                    authActivity.initGoogleClient(clientId);
                    // The sign-in result is delivered to SignInListener on the main thread, where
                    // it can update the views.
                    Task beginSignIn = authActivity.googleSignInClient.beginSignIn();
                    SignInListener signInListener = new SignInListener(authActivity);
                    beginSignIn.addOnCompleteListener(TaskExecutors.MAIN_THREAD, signInListener);
                }
                return;
            }
            case 15: {
                AuthActivity authActivity = this.activity;
                authActivity.showPasswordStep();
                return;
            }
            case 16: {
                AuthActivity authActivity = this.activity;
                authActivity.showPasswordStep();
                return;
            }
            case 17: {
                AuthActivity authActivity = this.activity;
                authActivity.requestOtp();
                return;
            }
            case 18: {
                AuthActivity authActivity = this.activity;
                // The flag is set before the prompt is requested.
                authActivity.biometricPromptShown = true;
                authActivity.promptBiometricUnlock();
                return;
            }
            case 19: {
                AuthActivity authActivity = this.activity;
                authActivity.showLoginMessage("Login or signup to continue securely.", false);
                authActivity.setAuthMode(AuthMode.LOGIN);
                return;
            }
            case 20: {
                AuthActivity authActivity = this.activity;
                authActivity.setAuthMode(AuthMode.LOGIN);
                return;
            }
            default: {
                AuthActivity authActivity = this.activity;
                // The default branch verifies a code for the recipient in pendingOtp, using the
                // same six-digit rule as action 1.
                String recipient = authActivity.pendingOtp;
                if (StringsKt.isBlank(recipient)) {
                    authActivity.showStatusMessage(authActivity.binding.noteLabel, "Please send OTP first.");
                } else {
                    Editable editable = authActivity.binding.thirdOtpInput.getText();
                    String otp = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
                    boolean valid = otp.length() == 6;
                    for (int i = 0; valid && i < otp.length(); i++) {
                        valid = Character.isDigit(otp.charAt(i));
                    }
                    if (valid) {
                        authActivity.showStatusMessage(authActivity.binding.noteLabel, "Verifying OTP...");
                        LoadingButtons.showLoading(authActivity.binding.helpButton, "Verifying");
                        authActivity.binding.helpButton.setEnabled(false);
                        // Both helpButton and nextButton stay disabled while the code is being
                        // verified.
                        authActivity.binding.nextButton.setEnabled(false);
                        TaskRunner.start(null, new OtpVerifyTask(authActivity, otp, recipient, 1), 31);
                    } else {
                        authActivity.showStatusMessage(authActivity.binding.noteLabel,
                                "Please enter a valid 6-digit OTP.");
                    }
                }
                return;
            }
        }
    }
}
