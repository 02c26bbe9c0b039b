/*
 * Holds direct references to the views of the auth layout, so the screen can reach them without
 * lookups. Every field is final and is set once by the single constructor. The constructor takes
 * its arguments in the same order as the fields are declared.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of the login / signup screen (layout activity_auth; each view id is the field name). The
 * screen has five blocks: the login step (eleventhLayout: identifier in emailInput), the email OTP
 * step (pinLayout: otpInput, verify primaryButton, resend pinLabel, status otpHint), the mobile OTP
 * step (inputLayout with the send button verifyButton, then tenthLayout: thirdOtpInput, verify
 * helpButton, resend nextButton, status noteLabel), forgot password (forgotLayout: identifier
 * surnameInput, send cancelButton, code secondOtpInput, new password cardInput and its confirmation
 * nameInput, save fourthButton, status balanceLabel) and signup (thirteenthLayout: name timeInput,
 * email dateInput, phone cityInput, password addressInput, agreeCheckBox, submitButton). Above them
 * the loginTabButton / signupTabButton pair switches the form; otpLoginButton and biometricLoginButton
 * sit in the login step, otpBackButton in the mobile OTP step, forgotBackButton in forgot password.
 */
public final class AuthBinding {
    public final ConstraintLayout root;
    public final FrameLayout frameContainer;
    public final ScrollView scrollView;
    public final LinearLayout eleventhLayout;
    public final TextInputEditText emailInput;
    public final MaterialButton continueButton;
    public final MaterialButton forgotPasswordButton;
    public final MaterialButton googleButton;
    public final MaterialButton signupButton;
    public final LinearLayout pinLayout;
    public final TextView otpError;
    public final TextInputEditText otpInput;
    public final TextView otpHint;
    public final MaterialButton primaryButton;
    public final TextView pinLabel;
    public final MaterialButton cancelOtpButton;
    public final LinearLayout inputLayout;
    public final MaterialButton verifyButton;
    public final LinearLayout tenthLayout;
    public final TextView hintLabel;
    public final TextInputEditText thirdOtpInput;
    public final MaterialButton helpButton;
    public final MaterialButton nextButton;
    public final TextView noteLabel;
    public final LinearLayout forgotLayout;
    public final TextInputEditText surnameInput;
    public final MaterialButton cancelButton;
    public final TextView cardLabel;
    public final TextInputEditText secondOtpInput;
    public final MaterialButton verifyResetOtpButton;
    public final TextInputEditText cardInput;
    public final TextInputEditText nameInput;
    public final MaterialButton fourthButton;
    public final TextView balanceLabel;
    public final LinearLayout thirteenthLayout;
    public final TextInputEditText timeInput;
    public final TextInputEditText dateInput;
    public final TextInputEditText cityInput;
    public final TextInputEditText addressInput;
    public final CheckBox agreeCheckBox;
    public final MaterialButton submitButton;
    public final MaterialButton loginButton;
    public final MaterialButton loginTabButton;
    public final MaterialButton signupTabButton;
    public final MaterialButton otpLoginButton;
    public final MaterialButton biometricLoginButton;
    public final MaterialButton otpBackButton;
    public final MaterialButton forgotBackButton;
    public final MaterialButton whyLoginButton;

    /**
     * Assigns each argument to the field of the same name. Many arguments share a type, so a
     * caller that swaps two of them still compiles but wires the wrong view. A new view needs a
     * field, a parameter and an assignment, each at the matching place.
     */
    public AuthBinding(ConstraintLayout root, FrameLayout frameContainer, ScrollView scrollView, LinearLayout eleventhLayout, TextInputEditText emailInput, MaterialButton continueButton, MaterialButton forgotPasswordButton, MaterialButton googleButton, MaterialButton signupButton, LinearLayout pinLayout, TextView otpError, TextInputEditText otpInput, TextView otpHint, MaterialButton primaryButton, TextView pinLabel, MaterialButton cancelOtpButton, LinearLayout inputLayout, MaterialButton verifyButton, LinearLayout tenthLayout, TextView hintLabel, TextInputEditText thirdOtpInput, MaterialButton helpButton, MaterialButton nextButton, TextView noteLabel, LinearLayout forgotLayout, TextInputEditText surnameInput, MaterialButton cancelButton, TextView cardLabel, TextInputEditText secondOtpInput, MaterialButton verifyResetOtpButton, TextInputEditText cardInput, TextInputEditText nameInput, MaterialButton fourthButton, TextView balanceLabel, LinearLayout thirteenthLayout, TextInputEditText timeInput, TextInputEditText dateInput, TextInputEditText cityInput, TextInputEditText addressInput, CheckBox agreeCheckBox, MaterialButton submitButton, MaterialButton loginButton,
            MaterialButton loginTabButton, MaterialButton signupTabButton, MaterialButton otpLoginButton, MaterialButton biometricLoginButton,
            MaterialButton otpBackButton, MaterialButton forgotBackButton, MaterialButton whyLoginButton) {
        this.root = root;
        this.frameContainer = frameContainer;
        this.scrollView = scrollView;
        this.eleventhLayout = eleventhLayout;
        this.emailInput = emailInput;
        this.continueButton = continueButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.googleButton = googleButton;
        this.signupButton = signupButton;
        this.pinLayout = pinLayout;
        this.otpError = otpError;
        this.otpInput = otpInput;
        this.otpHint = otpHint;
        this.primaryButton = primaryButton;
        this.pinLabel = pinLabel;
        this.cancelOtpButton = cancelOtpButton;
        this.inputLayout = inputLayout;
        this.verifyButton = verifyButton;
        this.tenthLayout = tenthLayout;
        this.hintLabel = hintLabel;
        this.thirdOtpInput = thirdOtpInput;
        this.helpButton = helpButton;
        this.nextButton = nextButton;
        this.noteLabel = noteLabel;
        this.forgotLayout = forgotLayout;
        this.surnameInput = surnameInput;
        this.cancelButton = cancelButton;
        this.cardLabel = cardLabel;
        this.secondOtpInput = secondOtpInput;
        this.verifyResetOtpButton = verifyResetOtpButton;
        this.cardInput = cardInput;
        this.nameInput = nameInput;
        this.fourthButton = fourthButton;
        this.balanceLabel = balanceLabel;
        this.thirteenthLayout = thirteenthLayout;
        this.timeInput = timeInput;
        this.dateInput = dateInput;
        this.cityInput = cityInput;
        this.addressInput = addressInput;
        this.agreeCheckBox = agreeCheckBox;
        this.submitButton = submitButton;
        this.loginButton = loginButton;
        this.loginTabButton = loginTabButton;
        this.signupTabButton = signupTabButton;
        this.otpLoginButton = otpLoginButton;
        this.biometricLoginButton = biometricLoginButton;
        this.otpBackButton = otpBackButton;
        this.forgotBackButton = forgotBackButton;
        this.whyLoginButton = whyLoginButton;
    }
}
