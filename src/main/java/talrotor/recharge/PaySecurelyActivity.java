/*
 * Runs the screen where a logged-in user enters an amount and an optional note to pay a named
 * payee by wallet or UPI. onCreate binds the views and reads the payee details from intent extras.
 * It closes the screen, or sends the user to MainActivity, when the session, role or payee name
 * rules fail. It then applies any preset amount and restores saved state, including a guard
 * against submitting a second payment. onSaveInstanceState writes the amount, note and in-flight
 * flag under the keys onCreate reads back, and onDestroy dismisses the dialog held in the dialog
 * field.
 */
package talrotor.recharge;

import androidx.core.view.WindowInsetsControllerCompat;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import unnamed.LocationResult;
import unnamed.ActionClickListener;
import unnamed.ActivityTextWatcher;
import unnamed.AlertBuilder;
import unnamed.AlertParams;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.Binding;
import unnamed.CodeHelpers;
import unnamed.DialogClickListener;
import unnamed.Pair2;
import android.app.Dialog;
import unnamed.EdgeToEdgeHelper;
import unnamed.EditorActionListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.InsetsHelper;
import unnamed.MultiCallback;
import unnamed.PaymentType;
import unnamed.PendingPayment;
import unnamed.RechargeApi;
import unnamed.Requirements;
import unnamed.StatusChecker;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import unnamed.WalletTransactionStore;
import kotlin.text.StringsKt;

public final class PaySecurelyActivity extends BaseActivity {
    /**
     * Assigned in onCreate before any of its early exits, so onSaveInstanceState can rely on it
     * once the layout has inflated.
     */
    public Binding binding;
    public WalletPrefs router;
    public WalletTransactionStore analytics;
    public TokenStore sessionPrefs;
    /**
     * UPI only when the extra_mode extra equals "upi" ignoring case; any other or missing mode
     * gives WALLET, which decides whether the header shows the wallet ID or the UPI ID.
     */
    public PaymentType payMode;

    /**
     * Read from extra_amount_locked, but it changes the input only when the preset amount
     * sanitizes to something other than "0"; it also stops a saved amount from replacing the
     * preset on restore.
     */
    public boolean amountLocked;
    /**
     * Written to the instance state bundle; when a restored bundle has it set, onCreate sets it
     * again and blocks the pay button.
     */
    public boolean paymentInFlight;
    /**
     * Dismissed and cleared in onDestroy so no window outlives the activity.
     */
    public Dialog dialog;
    public PendingPayment pendingPayment;

    /**
     * Each of these starts as "" and onCreate replaces a missing extra with "", so none of them is
     * null after onCreate reads its extras.
     */
    public String payeeName = "";
    public String walletId = "";
    public String mobile = "";
    public String upiId = "";
    public String profileImageUrl = "";
    /** The payee's IFSC for a bank account payee; wallet and UPI payees have none (""). */
    public String ifsc = "";
    /** Where the payment was made, once a location has been resolved for it; null until then. */
    public LocationResult activeJob;
    /**
     * Stays "0" unless a non-zero preset amount is applied in onCreate.
     */
    public String amount = "0";
    /**
     * Holds the raw extra at first, then its sanitized form when that is not "0".
     */
    public String presetAmount = "";

    /**
     * Takes an amount in paise, divides it by 100.0 to get rupees, and formats it with the
     * formatter returned for "en" and "IN"; for example 12345 becomes 123.45 before formatting.
     */
    public static String formatAmount(long paise) {
        return CodeHelpers.currencyFormatFor("en", "IN").format(paise / 100.0D);
    }

    /**
     * Turns free text into a plain decimal string with at most two fraction digits, for example
     * "₹1,250.505" gives "1250.50", ".5" gives "0.5", "007" gives "7", and "abc", "" or "000" give
     * "0".
     */
    public static String sanitizeAmount(String str) {
        String digitsOnly;
        String intPart;
        if (StringUtils.isNullOrEmpty(str)) {
            return "0";
        }
        // Keeps only digits and dots, so currency signs, commas and spaces are dropped before any
        // parsing.
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c) || c == '.') {
                builder.append(c);
            }
        }
        digitsOnly = builder.toString();
        if (StringUtils.isNullOrEmpty(digitsOnly)) {
            return "0";
        }
        // The first dot splits the integer part from the fraction; any later dots are removed from
        // the fraction instead of starting a new part, so "1.2.3" gives "1.23".
        int idx = StringsKt.indexOf(digitsOnly, '.', 0, false);
        if (idx >= 0) {
            intPart = digitsOnly.substring(0, idx);
            // An empty integer part, as in ".5", becomes "0".
            if (StringUtils.isNullOrEmpty(intPart)) {
                intPart = "0";
            }

            // The fraction is cut to its first two digits without rounding, so "505" becomes "50".
            String fracPart = StringsKt.take(
                    StringUtils2.replaceAll(digitsOnly.substring(idx + 1), ".", "", false),
                    2
            );
            // A dot with no fraction digits is kept, so "5." stays "5.".
            digitsOnly = StringUtils.isNullOrEmpty(fracPart)
                    ? intPart.concat(".")
                    : CodeHelpers.concatStrings(intPart, ".", fracPart);
        }

        // Strips leading zeros, for example "00.5" becomes ".5" here.
        String leadingZerosRemoved = digitsOnly.replaceAll("^0+", "");
        // A value already in "0.x" form is returned with its fraction as is, for example "0.05" or
        // "0.0", so the stripping above does not remove its leading zero.
        if (StringUtils2.startsWithOptionalCase(digitsOnly, "0.", false)) {
            String fracPart;
            int dot = StringsKt.indexOf(digitsOnly, '.', 0, false);
            fracPart = dot != -1 ? digitsOnly.substring(dot + 1, digitsOnly.length()) : "";
            return "0.".concat(fracPart);
        } else if (StringUtils.isNullOrEmpty(leadingZerosRemoved)) {
            return "0";
        } else {
            // Restores the zero in front of a bare fraction, so "00.5" ends as "0.5".
            return StringUtils2.startsWithOptionalCase(leadingZerosRemoved, ".", false)
                    ? "0".concat(leadingZerosRemoved)
                    : leadingZerosRemoved;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s;
        String s4;
        String s5;
        String s6;
        Pair2 digits;
        // The layout is inflated without a parent; the lookup block below must find every required
        // child before the root becomes the content view.
        View view = getLayoutInflater().inflate(2131492939, null, false);
        Binding newBinding = null;
        ConstraintLayout root = null;
        int id;
        // Each id is stored before its lookup, so on the first missing view the break leaves
        // newBinding null and id naming that view for the error below.
        lookup:
        {
            id = 2131296341;
            TextView actionText = (TextView) ViewFinder.findChildViewById(view, id);
            if (actionText == null) {
                break lookup;
            }
            id = 2131296365;
            LinearLayout amountContainer = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (amountContainer == null) {
                break lookup;
            }
            id = 2131296368;
            EditText amountInput = (EditText) ViewFinder.findChildViewById(view, id);
            if (amountInput == null) {
                break lookup;
            }
            id = 2131296370;
            TextView amountLabel = (TextView) ViewFinder.findChildViewById(view, id);
            if (amountLabel == null) {
                break lookup;
            }
            id = 2131296405;
            ImageView backButton = (ImageView) ViewFinder.findChildViewById(view, id);
            if (backButton == null) {
                break lookup;
            }
            id = 2131296894;
            EditText noteInput = (EditText) ViewFinder.findChildViewById(view, id);
            if (noteInput == null) {
                break lookup;
            }
            id = 2131297191;
            MaterialButton payButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (payButton == null) {
                break lookup;
            }
            id = 2131297271;
            ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.findChildViewById(view, id);
            if (avatarImage == null) {
                break lookup;
            }
            id = 2131297272;
            TextView avatarInitials = (TextView) ViewFinder.findChildViewById(view, id);
            if (avatarInitials == null) {
                break lookup;
            }
            id = 2131297273;
            LinearLayout formPanel = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (formPanel == null) {
                break lookup;
            }
            id = 2131297274;
            TextView payeeIdText = (TextView) ViewFinder.findChildViewById(view, id);
            if (payeeIdText == null) {
                break lookup;
            }
            id = 2131297275;
            TextView payeeNameText = (TextView) ViewFinder.findChildViewById(view, id);
            if (payeeNameText == null) {
                break lookup;
            }
            id = 2131297549;
            LinearLayout headerBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (headerBar == null) {
                break lookup;
            }
            id = 2131297691;
            TextView amountHint = (TextView) ViewFinder.findChildViewById(view, id);
            if (amountHint == null) {
                break lookup;
            }
            root = (ConstraintLayout) view;
            newBinding = new Binding(root, actionText, amountContainer, amountInput, amountLabel, backButton,
                    noteInput, payButton, avatarImage, avatarInitials, formPanel, payeeIdText, payeeNameText,
                    headerBar, amountHint);
        }
        if (newBinding == null) {
            // The inflated layout lacks one of the views this screen needs.
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return;
        }
        binding = newBinding;
        setContentView(root);
        EdgeToEdgeHelper.apply((ConstraintLayout) binding.root);
        // The preference and store helpers are created with this activity before the session
        // checks, so they exist even if the screen closes right away.
        router = new WalletPrefs(this, 4);
        analytics = new WalletTransactionStore(this);
        sessionPrefs = new TokenStore(this, 1);
        // A user who is not logged in is sent to MainActivity with a login-only gate action, and
        // this screen closes before any payee data is read.
        if (!sessionPrefs.getFlag("logged_in")) {
            Intent intent = new Intent(
                    this,
                    MainActivity.class
            ).addFlags(603979776).putExtra(
                    "login_gate_action",
                    "login_only"
            );
            startActivity(intent);
            finish();
            return;
        }
        // A missing role counts as USER, so only a stored role other than USER closes the screen
        // with a warning.
        UserRole role = sessionPrefs.getRole();
        if ((role == null ? UserRole.USER : role) != UserRole.USER) {
            RechargeApi.showWarningSnackbar(
                    this,
                    "Payments are available for user accounts only.",
                    60
            );
            finish();
            return;
        }
        // A missing mode becomes "", which selects WALLET further down.
        s = getIntent().getStringExtra(
                "extra_mode"
        );
        if (s == null) {
            s = "";
        }
        payeeName = getIntent().getStringExtra(
                "extra_name"
        );
        walletId = getIntent().getStringExtra(
                "extra_wallet_id"
        );
        mobile = getIntent().getStringExtra(
                "extra_mobile"
        );
        upiId = getIntent().getStringExtra(
                "extra_upi_id"
        );
        profileImageUrl = getIntent().getStringExtra(
                "extra_profile_image_url"
        );
        presetAmount = getIntent().getStringExtra(
                "extra_preset_amount"
        );
        amountLocked = getIntent().getBooleanExtra(
                "extra_amount_locked",
                false
        );
        if (payeeName == null) {
            payeeName = "";
        }
        if (walletId == null) {
            walletId = "";
        }
        if (mobile == null) {
            mobile = "";
        }
        if (upiId == null) {
            upiId = "";
        }
        if (profileImageUrl == null) {
            profileImageUrl = "";
        }
        if (presetAmount == null) {
            presetAmount = "";
        }
        // The payee name is the one extra this screen requires; without it the screen closes
        // without a message.
        if (StringUtils.isNullOrEmpty(payeeName)) {
            finish();
            return;
        }
        payMode = s.equalsIgnoreCase("upi") ? PaymentType.UPI : PaymentType.WALLET;
        getWindow().setStatusBarColor(-1);
        // Dark status bar icons on the white status bar.
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        View keyboardController = decorView;
        int sdk = Build.VERSION.SDK_INT;
        (sdk >= 35 ? new WindowInsetsControllerCompat(window, keyboardController)
                : sdk >= 30 ? new WindowInsetsControllerCompat(window, keyboardController)
                : sdk >= 26 ? new WindowInsetsControllerCompat(window, keyboardController)
                : new WindowInsetsControllerCompat(window, keyboardController)).setAppearanceLightStatusBars(true);
        InsetsHelper.setOnApplyWindowInsetsListener(
                (LinearLayout) binding.headerBar,
                new MultiCallback(13, this)
        );
        InsetsHelper.setOnApplyWindowInsetsListener(
                (ConstraintLayout) binding.root,
                new Requirements(16)
        );
        ((TextView) binding.payeeNameText).setText(payeeName);
        TextView textView = (TextView) binding.payeeIdText;
        s5 = "-";
        // For example, UPI mode with no UPI ID shows "UPI ID: -"; the line is then passed through
        // translation when an app context exists.
        if (payMode == PaymentType.WALLET) {
            s4 = "Wallet ID: " + (!StringUtils.isNullOrEmpty(walletId) ? walletId : s5);
        } else {
            s4 = "UPI ID: " + (!StringUtils.isNullOrEmpty(upiId) ? upiId : s5);
        }
        // Localized text is used only when an app context is available.
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.instance.translate(context, s4);
            if (translated != null) {
                s4 = translated;
            }
        }
        textView.setText(s4);
        WalletHubClient.bindAvatar(
                (ShapeableImageView) binding.avatarImage,
                (TextView) binding.avatarInitials,
                payeeName,
                profileImageUrl,
                null,
                null
        );
        // With no image URL, a lookup key is chosen in order: the wallet ID, then the last ten
        // digits of the mobile number if it has at least ten, then the UPI ID; with none of these
        // no background task starts.
        if (StringUtils.isNullOrEmpty(profileImageUrl)) {
            if (!StringUtils.isNullOrEmpty(walletId)) {
                digits = new Pair2(
                        "wallet",
                        walletId
                );
            } else {
                StringBuilder mobileDigits = new StringBuilder();
                for (int i = 0; i < mobile.length(); i++) {
                    char c = mobile.charAt(i);
                    if (Character.isDigit(c)) {
                        mobileDigits.append(c);
                    }
                }
                // The first pass only counts digits, and the second rebuilds the same digit string
                // to keep its last ten; for example "+91 98765 43210" has twelve digits and gives
                // "9876543210".
                if (mobileDigits.toString().length() >= 10) {
                    StringBuilder mobileDigits1 = new StringBuilder();
                    for (int i = 0; i < mobile.length(); i++) {
                        char c = mobile.charAt(i);
                        if (Character.isDigit(c)) {
                            mobileDigits1.append(c);
                        }
                    }
                    digits = new Pair2(
                            "mobile",
                            StringsKt.takeLast(
                                    mobileDigits1.toString(),
                                    10
                            )
                    );
                } else if (!StringUtils.isNullOrEmpty(upiId)) {
                    digits = new Pair2(
                            "upi",
                            upiId
                    );
                } else {
                    digits = null;
                }
            }
            if (digits != null) {
                (new Thread(
                        new BackgroundTask(6, digits, this)
                )).start();
            }
        }

        ((ImageView) binding.backButton).setOnClickListener(
                new ActionClickListener(this, 0)
        );
        // Below API 26 the entry animation always runs; from 26 on it runs only when system
        // animations are enabled, with the form fading in from 8 dp lower over 220 ms, for example
        // 22 px at density 2.75.
        if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
            LinearLayout linearLayout = (LinearLayout) binding.formPanel;

            // Starting values
            linearLayout.setAlpha(0f);
            linearLayout.setTranslationY(linearLayout.getResources().getDisplayMetrics().density * 8f);

            // Animate
            linearLayout.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(220)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
        }

        ((EditText) binding.amountInput).setOnEditorActionListener(
                new EditorActionListener(1, this)
        );

        ((LinearLayout) binding.amountContainer).setOnClickListener(
                new ActionClickListener(this, 1)
        );

        ((TextView) binding.actionText).setOnClickListener(
                new ActionClickListener(this, 2)
        );

        ((EditText) binding.amountInput).addTextChangedListener(
                new ActivityTextWatcher(this, 0)
        );

        ((EditText) binding.noteInput).addTextChangedListener(
                new ActivityTextWatcher(this, 1)
        );

        ((MaterialButton) binding.payButton).setOnClickListener(
                new ActionClickListener(this, 3)
        );

        // A preset is applied only when it does not sanitize to "0", for example "₹ 250" becomes
        // "250" while an empty or non-numeric extra is ignored.
        s6 = sanitizeAmount(presetAmount);
        if (!s6.equals("0")) {
            presetAmount = s6;
            amount = s6;
            ((EditText) binding.amountInput).setText(s6);
            // The label shows the sanitized value, translated when possible, while the amount
            // field keeps the untranslated string.
            TextView amountLabel = (TextView) binding.amountLabel;
            Context context1 = WalletHubClient.appContext;
            if (context1 != null) {
                String translated = WalletHubClient.instance.translate(context1, s6);
                if (translated != null) {
                    s6 = translated;
                }
            }
            amountLabel.setText(s6);
            // A locked amount makes the input non-focusable and non-clickable, dims its container
            // and shows a fixed-amount hint.
            if (amountLocked) {
                ((EditText) binding.amountInput).setFocusable(false);
                ((EditText) binding.amountInput).setFocusableInTouchMode(false);
                ((EditText) binding.amountInput).setClickable(false);
                ((LinearLayout) binding.amountContainer).setAlpha(0.92f);
                TextView amountHint = (TextView) binding.amountHint;
                Context context2 = WalletHubClient.appContext;
                String hint = "Fixed amount from QR";
                if (context2 != null) {
                    String translated = WalletHubClient.instance.translate(context2, "Fixed amount from QR");
                    if (translated != null) {
                        hint = translated;
                    }
                }
                amountHint.setText(hint);
            }
        }
        // The text watchers are registered above, so these restored values reach them just as
        // typed text would; a locked preset is never overwritten by saved text.
        if (!amountLocked && savedInstanceState != null) {
            s6 = savedInstanceState.getString("payment_amount");
            if (s6 != null) {
                ((EditText) binding.amountInput).setText(s6);
            }
        }
        if (savedInstanceState != null) {
            s6 = savedInstanceState.getString("payment_note");
            if (s6 != null) {
                ((EditText) binding.noteInput).setText(s6);
            }
        }
        // When a saved state says a payment was submitted, the pay button stays disabled and a
        // dialog that cannot be cancelled asks the user to check history or close.
        if (savedInstanceState != null && savedInstanceState.getBoolean("payment_in_flight")) {
            paymentInFlight = true;
            ((MaterialButton) binding.payButton).setEnabled(false);
            AlertBuilder builder = new AlertBuilder(this);
            AlertParams params = (AlertParams) builder.params;
            params.title = "Check payment status";
            params.message = "A payment was already submitted. Check transaction history before making another payment.";
            params.cancelable = false;
            DialogClickListener historyListener = new DialogClickListener(this, 0);
            params.positiveButtonText = "View history";
            params.positiveButtonListener = historyListener;
            DialogClickListener closeListener = new DialogClickListener(this, 1);
            params.negativeButtonText = "Close";
            params.negativeButtonListener = closeListener;
            builder.create().show();
        }

        (new Thread(new StatusChecker(this, null, false, 1))).start();
    }

    /**
     * Dismisses the tracked dialog before the activity is torn down and drops the reference.
     */
    @Override
    public final void onDestroy() {
        Dialog dismissibleDialog = dialog;
        if (dismissibleDialog != null) {
            dismissibleDialog.dismiss();
        }
        dialog = null;
        super.onDestroy();
    }

    /**
     * Saves under the same keys onCreate restores; a null Editable is stored as null, which
     * onCreate skips on restore.
     */
    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Editable text = ((EditText) binding.amountInput).getText();

        bundle.putString(
                "payment_amount",
                text != null ? text.toString() : null
        );
        Editable text2 = ((EditText) binding.noteInput).getText();

        bundle.putString(
                "payment_note",
                text2 != null ? text2.toString() : null
        );
        bundle.putBoolean(
                "payment_in_flight",
                paymentInFlight
        );
        super.onSaveInstanceState(bundle);
    }

    /**
     * Passes the given message to the result snackbar together with a generic failure text.
     */
    public final void showPaymentError(String str) {
        RechargeApi.showResultSnackbar(
                this,
                str,
                "Payment could not be completed. Please try again.",
                8
        );
    }
}
