package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import unnamed.Action;
import unnamed.AuthBinding;
import unnamed.AuthClickListener;
import unnamed.AuthMode;
import unnamed.AuthResult;
import unnamed.BaseActivity;
import unnamed.BiometricLockManager;
import unnamed.BiometricPrompts;
import unnamed.GoogleSignInService;
import unnamed.InsetsAdjuster;
import unnamed.LoadingButtons;
import unnamed.LoginCallback;
import unnamed.LoginStep;
import unnamed.OtpRequestTask;
import unnamed.OtpSendTask;
import unnamed.OtpStep;
import unnamed.RechargeApi;
import unnamed.SessionRefresher;
import unnamed.TaskRunnable3;
import unnamed.TaskRunner;
import unnamed.TokenStore;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;

/**
 * The login screen: login by mobile OTP, email OTP or Google, signup and forgot password. The
 * buttons are handled by AuthClickListener, the calls run as OtpRequestTask, OtpVerifyTask,
 * OtpSendTask, AccountTask and ActionTask2 on background threads, and their results come back
 * through handleAuthResult. A successful login ends in finishLogin. Started with
 * extra_return_result_only, the screen only reports RESULT_OK to its caller instead of opening
 * the home screen.
 */
public final class AuthActivity extends BaseActivity implements OnApplyWindowInsetsListener {
    public static final int DEFAULT_FLAGS;

    public AuthBinding binding;
    public TokenStore sessionPrefs;
    public GoogleSignInService googleSignInClient;
    public boolean returnResultOnly;
    public boolean biometricPromptShown;
    public AuthMode authMode = AuthMode.LOGIN;
    public LoginStep loginStep = LoginStep.PASSWORD;
    public OtpStep otpStep = OtpStep.REQUEST_OTP;
    /** The email the email OTP was sent to; blank until the email step stores it. */
    public String identifier = "";
    /** The mobile login identifier the server accepted an OTP request for. */
    public String pendingOtp = "";
    /** The identifier of the forgot-password request the server accepted. */
    public String otpRecipient = "";
    /** The forgot-password OTP typed in the verify step, kept for the password step. */
    public String lastRequestId = "";

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        binding = new AuthBinding((ConstraintLayout) root, requireView(root, R.id.frameContainer),
                requireView(root, R.id.scrollView), requireView(root, R.id.eleventhLayout), requireView(root, R.id.emailInput),
                requireView(root, R.id.continueButton), requireView(root, R.id.forgotPasswordButton),
                requireView(root, R.id.googleButton), requireView(root, R.id.signupButton), requireView(root, R.id.pinLayout),
                requireView(root, R.id.otpError), requireView(root, R.id.otpInput), requireView(root, R.id.otpHint),
                requireView(root, R.id.primaryButton), requireView(root, R.id.pinLabel), requireView(root, R.id.cancelOtpButton),
                requireView(root, R.id.inputLayout), requireView(root, R.id.verifyButton), requireView(root, R.id.tenthLayout),
                requireView(root, R.id.hintLabel), requireView(root, R.id.thirdOtpInput), requireView(root, R.id.helpButton),
                requireView(root, R.id.nextButton), requireView(root, R.id.noteLabel), requireView(root, R.id.forgotLayout),
                requireView(root, R.id.surnameInput), requireView(root, R.id.cancelButton), requireView(root, R.id.cardLabel),
                requireView(root, R.id.secondOtpInput), requireView(root, R.id.verifyResetOtpButton),
                requireView(root, R.id.cardInput), requireView(root, R.id.nameInput), requireView(root, R.id.fourthButton),
                requireView(root, R.id.balanceLabel), requireView(root, R.id.thirteenthLayout), requireView(root, R.id.timeInput),
                requireView(root, R.id.dateInput), requireView(root, R.id.cityInput), requireView(root, R.id.addressInput),
                requireView(root, R.id.agreeCheckBox), requireView(root, R.id.submitButton), requireView(root, R.id.loginButton),
                requireView(root, R.id.loginTabButton), requireView(root, R.id.signupTabButton), requireView(root, R.id.otpLoginButton),
                requireView(root, R.id.biometricLoginButton), requireView(root, R.id.otpBackButton),
                requireView(root, R.id.forgotBackButton), requireView(root, R.id.whyLoginButton));
        setContentView(binding.root);
        sessionPrefs = new TokenStore(this, 1);
        returnResultOnly = getIntent().getBooleanExtra("extra_return_result_only", false);

        // Each control gets its own AuthClickListener; the number picks its branch there.
        binding.continueButton.setOnClickListener(new AuthClickListener(this, 7));
        binding.forgotPasswordButton.setOnClickListener(new AuthClickListener(this, 12));
        binding.googleButton.setOnClickListener(new AuthClickListener(this, 14));
        binding.signupButton.setOnClickListener(new AuthClickListener(this, 9));
        binding.primaryButton.setOnClickListener(new AuthClickListener(this, 1));
        binding.pinLabel.setOnClickListener(new AuthClickListener(this, 2));
        binding.cancelOtpButton.setOnClickListener(new AuthClickListener(this, 3));
        binding.verifyButton.setOnClickListener(new AuthClickListener(this, 17));
        binding.helpButton.setOnClickListener(new AuthClickListener(this, -1));
        binding.nextButton.setOnClickListener(new AuthClickListener(this, 0));
        binding.cancelButton.setOnClickListener(new AuthClickListener(this, 4));
        binding.verifyResetOtpButton.setOnClickListener(new AuthClickListener(this, 5));
        binding.fourthButton.setOnClickListener(new AuthClickListener(this, 6));
        binding.submitButton.setOnClickListener(new AuthClickListener(this, 8));
        binding.loginButton.setOnClickListener(new AuthClickListener(this, 11));
        binding.signupTabButton.setOnClickListener(new AuthClickListener(this, 10));
        binding.otpLoginButton.setOnClickListener(new AuthClickListener(this, 13));
        binding.otpBackButton.setOnClickListener(new AuthClickListener(this, 15));
        binding.forgotBackButton.setOnClickListener(new AuthClickListener(this, 16));
        binding.biometricLoginButton.setOnClickListener(new AuthClickListener(this, 18));
        binding.whyLoginButton.setOnClickListener(new AuthClickListener(this, 19));
        binding.loginTabButton.setOnClickListener(new AuthClickListener(this, 20));

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, this);
        binding.root.post(new InsetsAdjuster(this, 1));
        binding.root.post(new InsetsAdjuster(this, 0));

        setAuthMode(AuthMode.LOGIN);
        showPasswordStep();
        resetToRequestOtp(true);
    }

    private static <T extends View> T requireView(View root, int id) {
        T view = ViewFinder.findChildViewById(root, id);
        if (view == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Bars and keyboard both pad the form, so the focused field stays above the keyboard.
        view.post(new TaskRunnable3(3, this,
                insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.ime())));
        return insets;
    }

    /** Pads the scrolling form by the top and bottom insets, which it can then scroll under. */
    public final void adjustLayoutForInsets(int top, int bottom) {
        ScrollView scrollView = binding.scrollView;
        scrollView.setPadding(scrollView.getPaddingLeft(), top, scrollView.getPaddingRight(), bottom);
        scrollView.setClipToPadding(false);
    }

    /**
     * Draws the screen behind the system bars and gives the bars dark icons in the day theme and
     * light icons in the night theme.
     */
    public final void applyTheme() {
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        boolean night = (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
        controller.setAppearanceLightStatusBars(!night);
        controller.setAppearanceLightNavigationBars(!night);
    }

    /** Runs a background task's result on the main thread, unless the screen is going away. */
    public final void handleAuthResult(Action action) {
        runOnUiThread(new TaskRunnable3(4, this, action));
    }

    private static String translate(String text) {
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.INSTANCE.translate(context, text);
            if (translated != null) {
                return translated;
            }
        }
        return text;
    }

    public final void showStatusMessage(TextView view, String message) {
        view.setText(translate(message));
        view.setVisibility(View.VISIBLE);
    }

    public final void showMessage(String message) {
        RechargeApi.showResultSnackbar(this, message, null, 12);
    }

    public final void showError(String message) {
        RechargeApi.showErrorSnackbar(this, message, null, 60);
    }

    /** An error goes to an error snackbar; any other message to the note under the login form. */
    public final void showLoginMessage(String message, boolean isError) {
        if (isError) {
            showError(message);
        } else {
            showStatusMessage(binding.noteLabel, message);
        }
    }

    /**
     * While loading, the buttons that start a login or signup are disabled. With showProgress the
     * active form's button also shows (or, when loading ends, drops) its loading spinner.
     */
    public final void setLoading(boolean loading, boolean showProgress) {
        boolean enabled = !loading;
        binding.continueButton.setEnabled(enabled);
        binding.googleButton.setEnabled(enabled);
        binding.signupButton.setEnabled(enabled);
        binding.submitButton.setEnabled(enabled);
        binding.loginButton.setEnabled(enabled);
        if (showProgress) {
            if (loading) {
                LoadingButtons.showLoading(authMode == AuthMode.SIGNUP ? binding.submitButton : binding.googleButton, "Please wait");
            } else {
                LoadingButtons.hideLoading(binding.submitButton);
                LoadingButtons.hideLoading(binding.googleButton);
            }
        }
    }

    /** Shows the login form or the signup form; the login form comes back at its last step. */
    public final void setAuthMode(AuthMode mode) {
        authMode = mode;
        if (mode == AuthMode.SIGNUP) {
            binding.eleventhLayout.setVisibility(View.GONE);
            binding.pinLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.GONE);
            binding.tenthLayout.setVisibility(View.GONE);
            binding.forgotLayout.setVisibility(View.GONE);
            binding.thirteenthLayout.setVisibility(View.VISIBLE);
            return;
        }
        binding.thirteenthLayout.setVisibility(View.GONE);
        showLoginStep(loginStep);
    }

    /**
     * PASSWORD shows the identifier step, OTP adds the mobile OTP panel below it (its code entry
     * appears once the OTP is sent) and FORGOT shows the forgot-password flow alone.
     */
    public final void showLoginStep(LoginStep step) {
        loginStep = step;
        binding.eleventhLayout.setVisibility(step != LoginStep.FORGOT ? View.VISIBLE : View.GONE);
        binding.pinLayout.setVisibility(View.GONE);
        binding.inputLayout.setVisibility(step == LoginStep.OTP ? View.VISIBLE : View.GONE);
        binding.tenthLayout.setVisibility(View.GONE);
        binding.forgotLayout.setVisibility(step == LoginStep.FORGOT ? View.VISIBLE : View.GONE);
    }

    public final void showPasswordStep() {
        showLoginStep(LoginStep.PASSWORD);
    }

    /**
     * Only the fields of the current forgot-password step take input: the identifier while
     * requesting (and, to resend, while verifying), the code while verifying, the passwords last.
     */
    public final void showOtpStep(OtpStep step) {
        otpStep = step;
        boolean verify = step == OtpStep.VERIFY_OTP;
        boolean reset = step == OtpStep.RESET_PASSWORD;
        binding.surnameInput.setEnabled(!reset);
        binding.cancelButton.setEnabled(!reset);
        binding.secondOtpInput.setEnabled(verify);
        binding.verifyResetOtpButton.setEnabled(verify);
        binding.cardInput.setEnabled(reset);
        binding.nameInput.setEnabled(reset);
        binding.fourthButton.setEnabled(reset);
        (reset ? binding.cardInput : verify ? binding.secondOtpInput : binding.surnameInput).requestFocus();
    }

    /** Starts the forgot-password flow over; the typed identifier stays unless clearIdentifier. */
    public final void resetToRequestOtp(boolean clearIdentifier) {
        otpRecipient = "";
        lastRequestId = "";
        if (clearIdentifier) {
            binding.surnameInput.setText("");
        }
        binding.secondOtpInput.setText("");
        binding.cardInput.setText("");
        binding.nameInput.setText("");
        binding.cardLabel.setText("");
        binding.balanceLabel.setText("");
        LoadingButtons.hideLoading(binding.cancelButton);
        LoadingButtons.hideLoading(binding.fourthButton);
        showOtpStep(OtpStep.REQUEST_OTP);
    }

    /** Prepares the mobile OTP panel for a new request: no OTP is pending and the code is empty. */
    public final void prepareOtpEntry() {
        pendingOtp = "";
        showLoginStep(LoginStep.OTP);
        binding.thirdOtpInput.setText("");
        binding.hintLabel.setText("");
        binding.noteLabel.setText("");
    }

    /** Requests the mobile login OTP for the typed identifier; AuthCallbackTask kind 1 applies it. */
    public final void requestOtp() {
        Editable editable = binding.emailInput.getText();
        String phone = editable != null ? StringsKt.trim(editable.toString()).toString() : "";
        if (StringsKt.isBlank(phone)) {
            showStatusMessage(binding.noteLabel, "Enter a valid email or mobile number.");
            return;
        }
        showStatusMessage(binding.noteLabel, "Sending OTP...");
        binding.verifyButton.setEnabled(false);
        binding.helpButton.setEnabled(false);
        TaskRunner.start(null, new OtpRequestTask(this, phone, 1), 31);
    }

    /** Sends (or resends) the email login OTP to the stored email identifier. */
    public final void sendOtpForSession() {
        String email = StringsKt.trim(identifier).toString();
        if (StringsKt.isBlank(email)) {
            showStatusMessage(binding.otpHint, "Session expired. Please login again.");
            return;
        }
        binding.pinLabel.setEnabled(false);
        new Thread(new OtpSendTask(this, email, 2)).start();
    }

    /** Leaves the email OTP step: the stored identifier and the typed values are dropped. */
    public final void clearFormFields() {
        identifier = "";
        binding.emailInput.setText("");
        binding.otpInput.setText("");
        binding.otpError.setText("");
        binding.primaryButton.setEnabled(true);
        LoadingButtons.hideLoading(binding.primaryButton);
        binding.pinLabel.setEnabled(true);
        showPasswordStep();
    }

    /** The OAuth web client id the Google sign-in asks an ID token for; blank when not configured. */
    public final String getWebClientId() {
        int id = getResources().getIdentifier("default_web_client_id", "string", getPackageName());
        return id != 0 ? getString(id) : "";
    }

    public final void initGoogleClient(String clientId) {
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId)
                .requestEmail()
                .build();
        googleSignInClient = new GoogleSignInService(options);
    }

    /**
     * Biometric quick login: a device that still holds a refresh token can unlock the saved
     * session with the device's biometric prompt instead of an OTP (LoginCallback kinds 2 to 5).
     */
    public final void promptBiometricUnlock() {
        String refreshToken = new TokenStore(this, 0).getRefreshToken();
        String savedIdentifier = sessionPrefs.getString("last_identifier");
        if (refreshToken == null || StringsKt.isBlank(refreshToken) || savedIdentifier == null || StringsKt.isBlank(savedIdentifier)) {
            biometricPromptShown = false;
            showLoginMessage("Quick login is not set up on this device. Please login with OTP.", true);
            return;
        }
        BiometricPrompts.show(this, "Unlock Wallet", "Use fingerprint, face or phone screen-lock PIN",
                new BiometricLockManager(this), new LoginCallback(this, savedIdentifier, null, 2),
                new LoginCallback(this, savedIdentifier, null, 5));
    }

    /**
     * Masks an email as its first two characters, "***" and the domain, and a number as bullets
     * and its last four digits. For example "rahul@mail.example" gives "ra***@mail.example" and
     * "9876543210" gives "••••••3210".
     */
    public static String maskIdentifier(String value) {
        String text = StringsKt.trim(value).toString();
        int at = text.indexOf('@');
        if (at > 0) {
            return StringsKt.take(text.substring(0, at), 2) + "***" + text.substring(at);
        }
        if (text.length() <= 4) {
            return text;
        }
        return "\u2022\u2022\u2022\u2022\u2022\u2022".concat(StringsKt.takeLast(text, 4));
    }

    /**
     * Saves the login in the session prefs (logged_in, the role the server gave, last_identifier
     * and the profile values that are present), has a refresh token issued in the background, and
     * opens the home screen as a fresh login, or in result-only mode returns RESULT_OK to the
     * caller. flags is the call's default-argument mask: bit 16 means no phone was given, and the
     * server profile's phone is used.
     */
    public static void finishLogin(AuthActivity activity, String identifier, AuthResult result, String name, String email,
                                   String phone, int flags) {
        if ((flags & 16) != 0) {
            phone = result.profilePhone;
        }
        TokenStore prefs = activity.sessionPrefs;
        prefs.markFlag("logged_in");
        prefs.putString("role", result.role.name());
        prefs.putString("last_identifier", StringsKt.trim(identifier).toString());
        if (name != null && !StringsKt.isBlank(name)) {
            prefs.putString("profile_name", StringsKt.trim(name).toString());
        }
        if (email != null && !StringsKt.isBlank(email)) {
            prefs.putString("profile_email", StringsKt.trim(email).toString());
        }
        if (phone != null && !StringsKt.isBlank(phone)) {
            prefs.putString("profile_phone", StringsKt.trim(phone).toString());
        }
        SessionRefresher.scheduleRefreshTokenIssue(activity);
        if (activity.returnResultOnly) {
            activity.setResult(RESULT_OK);
            activity.finish();
            return;
        }
        Intent intent = new Intent(activity, MainActivity.class)
                .putExtra("extra_fresh_login", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
