/*
 * Drives a stepped screen that checks the current six-digit MPIN, sets a new one with a
 * confirmation entry, or resets a forgotten one once the registered mobile number and an OTP are
 * confirmed. The step field is the state everything turns on. refreshUi reads it to choose panels,
 * texts, progress marks and focus, while validateMpin, confirmMpin and goBack change it and then
 * redraw. Network work runs on plain threads started by onCreate, sendOtp and confirmMpin, each
 * just after setBusy(…, true) locks the controls. A later setBusy(…, false) unlocks them and
 * redraws. goBack clears the pending OTP data, and onDestroy also clears the pending MPIN.
 */
package talrotor.recharge.ui;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import talrotor.recharge.AllHistoryActivity;
import talrotor.recharge.R;
import talrotor.recharge.util.SquareCodeEditText;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.BackendConfigBuilder;
import unnamed.BaseActivity;
import unnamed.CloseUtils;
import unnamed.CollectionUtils2;
import unnamed.EdgeToEdgeHelper;
import kotlin.collections.CollectionsKt;
import unnamed.Errors;
import unnamed.InsetsHelper;
import unnamed.InsetsListener;
import kotlin.collections.SetsKt;
import kotlin.collections.EmptySet;
import unnamed.LoadingButtons;
import unnamed.Logger2;
import unnamed.ManageButtonClickListener;
import unnamed.MapHelpers;
import unnamed.MpinStep;
import unnamed.OtpBackspaceListener;
import unnamed.OtpSendTask;
import unnamed.OtpTextWatcher;
import unnamed.PinChangeTask;
import unnamed.PreferencesHolder;
import unnamed.QuickLoginManageBinding;
import unnamed.RechargeApi;
import unnamed.StepContent;
import unnamed.StringUtils;
import unnamed.ActionHandler;
import unnamed.TokenStore;
import unnamed.ViewFinder;
import androidx.core.view.ViewCompat;
import unnamed.ViewTagStore;
import unnamed.WalletCheckTask;
import unnamed.WalletHubClient;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every field is public, and each background task started here is constructed with this activity.
 * Task code can therefore read and change the same state that refreshUi and setBusy use, so keep
 * each field's meaning in line with those tasks when changing it. The class itself keeps no locks:
 * fields are written on the UI thread in the shown methods.
 */
public final class QuickLoginManageActivity extends BaseActivity {

    public static final int INITIAL_INDEX;

    /**
     * Assigned in onCreate only after every required view has been found, and null until then.
     * Every other method here dereferences it, so none of them may run before onCreate has got
     * past the view lookups.
     */
    public QuickLoginManageBinding binding;
    /**
     * Filled in onCreate. Its tokenStore is built on the application context, and its securePrefs
     * opens the preferences named secure_auth_prefs with the key that Logger2 builds after
     * applyDefaultKeyScheme. The builder is assigned here only after both parts are set, so the
     * field is never seen half-built.
     */
    public BackendConfigBuilder authStore;
    /**
     * Session store read in onCreate for the profile_phone and last_identifier entries that decide
     * registeredPhone. It is a separate TokenStore instance from the one inside authStore, and it
     * is built on the activity rather than on the application context.
     */
    public TokenStore sessionPrefs;
    /**
     * Six boxes for the current MPIN, in the order currentInput1 to currentInput6. Position in the
     * list matters for two reasons. It is the index handed to each box's OtpTextWatcher and
     * OtpBackspaceListener. The first element is also the box that refreshUi and clearBoxes give
     * focus to.
     */
    public List currentBoxes;
    /**
     * Boxes for a new MPIN. refreshUi shows them for both MpinStep.CREATE and
     * MpinStep.RESET_CREATE and focuses their first element, so the normal and the reset create
     * steps share the same six inputs and their text.
     */
    public List newBoxes;
    /**
     * Boxes for repeating the new MPIN, shown for both MpinStep.CONFIRM and
     * MpinStep.RESET_CONFIRM. setBusy enables and disables them together with the current and new
     * boxes.
     */
    public List confirmBoxes;
    /**
     * OTP boxes, visible only at MpinStep.RESET_OTP. setBusy handles them in a loop of their own
     * after the three MPIN lists. goBack clears only these boxes when stepping back from the OTP
     * entry to the phone entry.
     */
    public List otpBoxes;
    /**
     * goBack sets this to 0, together with pendingOtp and pendingId, every time it changes the
     * step while not busy; no other shown method writes it.
     */
    public long lastSentTime;
    /**
     * Chooses the start step in onCreate and the normal-flow destination in goBack: VERIFY_CURRENT
     * when true, CREATE when false. It also switches the create-step title between Set your MPIN
     * and Create new MPIN, and confirmMpin captures it as wasSet for PinChangeTask.
     */
    public boolean mpinSet;
    public boolean walletChecked;
    /**
     * Mirrors the loading argument of the latest setBusy call. goBack returns at once while it is
     * true, so the back path cannot move the step while a task started after setBusy(…, true) is
     * still running.
     */
    public boolean busy;
    public boolean otpVerified;

    /**
     * onCreate overwrites this from mpinSet before the first refreshUi, so the first drawn step
     * comes from mpinSet and not from this initializer.
     */
    public MpinStep step = MpinStep.VERIFY_CURRENT;
    /**
     * The new MPIN that passed validateMpin's checks. confirmMpin compares the repeated entry with
     * it and passes it to PinChangeTask. It starts empty, and goBack empties it on every move
     * except stepping back out of the OTP entry; onDestroy also empties it.
     */
    public String pendingMpin = "";
    /**
     * OTP values that goBack empties on each step change it makes and that onDestroy empties
     * before the activity is torn down; none of the shown methods fill them.
     */
    public String pendingOtp = "";
    public String pendingId = "";
    /**
     * Number shown, masked, in the OTP step subtitle. While it holds fewer than ten digits,
     * maskPhone prints your mobile instead of a masked number.
     */
    public String otpPhone = "";
    /**
     * Either empty or exactly the last ten digits that passed CloseUtils.isValidMobile in
     * onCreate. When it is non-blank, the phone field is filled and kept disabled, and sendOtp
     * refuses any number whose last ten digits differ from it.
     */
    public String registeredPhone = "";
    /** Whether the MPIN boxes show their digits (the "Show MPIN" / "Hide MPIN" toggle). */
    public boolean pinVisible;
    /**
     * The current MPIN once the server accepted it (verify step); sent as the current PIN when
     * the MPIN is changed.
     */
    public String verifiedPin = "";

    static {
        // Runs once when the class loads, before any instance exists, so INITIAL_INDEX reads 0
        // from then on.
        INITIAL_INDEX = 0;
    }

    /**
     * Empties every box in the list, skipping any box whose Editable is null, so a retry starts
     * from blank inputs. confirmMpin calls this after a mismatch, and goBack calls it on the OTP
     * boxes.
     */
    public static void clearBoxes(List boxes) {
        Iterator iterator = boxes.iterator();
        while (iterator.hasNext()) {
            Editable text = ((EditText) iterator.next()).getText();
            if (text != null) {
                text.clear();
            }
        }
        // Focus then moves to the first box so typing restarts at digit one. With an empty list,
        // firstOrNull yields null and no focus is requested, so the call only clears text.
        EditText first = (EditText) CollectionsKt.firstOrNull(boxes);
        if (first != null) {
            first.requestFocus();
        }
    }

    // Shows only the last four digits of a 10-digit mobile number.
    public static String maskPhone(String phone) {
        // Keeps only digit characters, so spaces, dashes and a leading plus sign do not count
        // towards the ten digits checked below.
        StringBuilder builder = new StringBuilder();
        int length = phone.length();
        for (int i = 0; i < length; i++) {
            char charAt = phone.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        // Taking the last ten digits drops a country prefix. For example, "+91 98765 43210"
        // filters to "919876543210" and then becomes "9876543210".
        String digits = StringsKt.takeLast(builder.toString(), 10);
        if (digits.length() == 10) {
            // The fixed prefix holds six bullet characters followed by the last four digits, so
            // "9876543210" is shown as "+91 ••••••3210" and the first six digits never reach the
            // text.
            return "+91 \u2022\u2022\u2022\u2022\u2022\u2022".concat(StringsKt.takeLast(digits, 4));
        }
        // Reached when fewer than ten digits exist, for example an empty otpPhone or "12345". The
        // OTP subtitle then reads Enter the code sent to your mobile.
        return "your mobile";
    }

    /**
     * Builds one string from the boxes with an empty separator, rendering each box through
     * ActionHandler(21). validateMpin and confirmMpin both require this string to be exactly six
     * characters long before they go on.
     */
    public static String joinedMpin(List boxes) {
        return CollectionUtils2.joinToString(boxes, "", new ActionHandler(21), 30);
    }

    /**
     * Maps the flag to View.VISIBLE (0) or View.GONE (8). Using GONE rather than INVISIBLE means a
     * hidden panel takes no layout space, so only the current step's panels affect the screen's
     * height.
     */
    public static void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? 0 : 8);
    }

    /**
     * Every validation message in this class goes through this single call to
     * RechargeApi.showResultSnackbar, with the same fixed extra arguments each time.
     */
    public final void showMessage(String msg) {
        RechargeApi.showResultSnackbar(this, msg, null, 12);
    }

    /**
     * Locks or unlocks the screen around background work. It records busy, then toggles the
     * continue, resend and back buttons and every MPIN and OTP box. Finally it either puts a
     * loading label on the continue button or removes it and redraws. The help icon and
     * secondaryAction are not touched here and stay clickable while busy.
     */
    public final void setBusy(String message, boolean loading) {
        busy = loading;
        boolean enabled = !loading;
        // The three buttons follow the same flag, so a task cannot be started twice from continue
        // or resend, and back cannot change the step while a task runs.
        binding.continueButton.setEnabled(enabled);
        binding.resendButton.setEnabled(enabled);
        binding.backButton.setEnabled(enabled);
        // The current, new and confirm lists are combined by CollectionUtils2.plus so that one
        // loop covers all the MPIN boxes. Hidden panels are included, so their enabled state is
        // already correct when a later step shows them.
        ArrayList pinBoxes = CollectionUtils2.plus(CollectionUtils2.plus(currentBoxes, newBoxes), confirmBoxes);
        int size = pinBoxes.size();
        int i = 0;
        while (i < size) {
            Object box = pinBoxes.get(i);
            i++;
            ((EditText) box).setEnabled(enabled);
        }
        // The phone field unlocks only when loading ends and no registered number is known, so a
        // number filled in from the session store stays read-only. For example, registeredPhone
        // "9876543210" gives false even when loading is false.
        binding.phoneInput.setEnabled(!loading && StringsKt.isBlank(registeredPhone));
        for (Iterator it = otpBoxes.iterator(); it.hasNext(); ) {
            ((EditText) it.next()).setEnabled(enabled);
        }
        if (loading) {
            WeakHashMap loadingStates = LoadingButtons.loadingStates;
            // A null message falls back to Please wait. The early return skips refreshUi, so the
            // current step's texts and focus stay as they were while the loading label shows.
            LoadingButtons.showLoading(binding.continueButton, message == null ? "Please wait" : message);
            return;
        }
        WeakHashMap loadingStates = LoadingButtons.loadingStates;
        // Removing the loading label and then calling refreshUi(false) redraws the current step
        // without animation. Any change to step made while busy therefore appears as soon as the
        // controls unlock, with focus on that step's first input.
        LoadingButtons.hideLoading(binding.continueButton);
        refreshUi(false);
    }

    /**
     * Empties the boxes of all four lists, skipping null Editables, without moving focus, unlike
     * clearBoxes. goBack calls it when leaving the reset flow and then relies on refreshUi to
     * focus the right box for the step it lands on.
     */
    public final void clearAllBoxes() {
        for (Iterator it = currentBoxes.iterator(); it.hasNext(); ) {
            Editable text = ((EditText) it.next()).getText();
            if (text != null) {
                text.clear();
            }
        }
        for (Iterator it2 = newBoxes.iterator(); it2.hasNext(); ) {
            Editable text2 = ((EditText) it2.next()).getText();
            if (text2 != null) {
                text2.clear();
            }
        }
        for (Iterator it3 = confirmBoxes.iterator(); it3.hasNext(); ) {
            Editable text3 = ((EditText) it3.next()).getText();
            if (text3 != null) {
                text3.clear();
            }
        }
        for (Iterator it4 = otpBoxes.iterator(); it4.hasNext(); ) {
            Editable text4 = ((EditText) it4.next()).getText();
            if (text4 != null) {
                text4.clear();
            }
        }
    }

    /**
     * Inflates the layout, finds every required view and builds the binding, and only then sets up
     * the window, stores, box lists and listeners. Its last act is to lock the screen and start
     * WalletCheckTask. The screen therefore stays locked until setBusy is next called with loading
     * false.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so the root stays detached until
        // setContentView installs it below.
        View root = getLayoutInflater().inflate(R.layout.activity_quick_login_manage, null, false);
        // id always holds the view ID about to be looked up. If any lookup returns null, the
        // nested ifs fall through to the end of the method, where this value names the missing
        // view in the thrown message.
        int id = R.id.subtitleText;
        TextView subtitleText = (TextView) ViewFinder.findChildViewById(root, R.id.subtitleText);
        if (subtitleText != null) {
            id = R.id.confirmInput1;
            SquareCodeEditText confirmInput1 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput1);
            if (confirmInput1 != null) {
                id = R.id.confirmInput2;
                SquareCodeEditText confirmInput2 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput2);
                if (confirmInput2 != null) {
                    id = R.id.confirmInput3;
                    SquareCodeEditText confirmInput3 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput3);
                    if (confirmInput3 != null) {
                        id = R.id.confirmInput4;
                        SquareCodeEditText confirmInput4 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput4);
                        if (confirmInput4 != null) {
                            id = R.id.confirmInput5;
                            SquareCodeEditText confirmInput5 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput5);
                            if (confirmInput5 != null) {
                                id = R.id.confirmInput6;
                                SquareCodeEditText confirmInput6 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.confirmInput6);
                                if (confirmInput6 != null) {
                                    id = R.id.confirmLabel;
                                    TextView confirmLabel = (TextView) ViewFinder.findChildViewById(root, R.id.confirmLabel);
                                    if (confirmLabel != null) {
                                        id = R.id.confirmPanel;
                                        LinearLayout confirmPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.confirmPanel);
                                        if (confirmPanel != null) {
                                            id = R.id.currentInput1;
                                            SquareCodeEditText currentInput1 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput1);
                                            if (currentInput1 != null) {
                                                id = R.id.currentInput2;
                                                SquareCodeEditText currentInput2 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput2);
                                                if (currentInput2 != null) {
                                                    id = R.id.currentInput3;
                                                    SquareCodeEditText currentInput3 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput3);
                                                    if (currentInput3 != null) {
                                                        id = R.id.currentInput4;
                                                        SquareCodeEditText currentInput4 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput4);
                                                        if (currentInput4 != null) {
                                                            id = R.id.currentInput5;
                                                            SquareCodeEditText currentInput5 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput5);
                                                            if (currentInput5 != null) {
                                                                id = R.id.currentInput6;
                                                                SquareCodeEditText currentInput6 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.currentInput6);
                                                                if (currentInput6 != null) {
                                                                    id = R.id.currentLabel;
                                                                    TextView currentLabel = (TextView) ViewFinder.findChildViewById(root, R.id.currentLabel);
                                                                    if (currentLabel != null) {
                                                                        id = R.id.currentPanel;
                                                                        LinearLayout currentPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.currentPanel);
                                                                        if (currentPanel != null) {
                                                                            id = R.id.decorCircleLarge;
                                                                            // decorCircleLarge, and separator further down, are
                                                                            // only checked for presence; they are not passed to
                                                                            // the binding.
                                                                            if (ViewFinder.findChildViewById(root, R.id.decorCircleLarge) != null) {
                                                                                id = R.id.backButton;
                                                                                AppCompatButton backButton = (AppCompatButton) ViewFinder.findChildViewById(root, R.id.backButton);
                                                                                if (backButton != null) {
                                                                                    id = R.id.otpInput1;
                                                                                    SquareCodeEditText otpInput1 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput1);
                                                                                    if (otpInput1 != null) {
                                                                                        id = R.id.otpInput2;
                                                                                        SquareCodeEditText otpInput2 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput2);
                                                                                        if (otpInput2 != null) {
                                                                                            id = R.id.otpInput3;
                                                                                            SquareCodeEditText otpInput3 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput3);
                                                                                            if (otpInput3 != null) {
                                                                                                id = R.id.otpInput4;
                                                                                                SquareCodeEditText otpInput4 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput4);
                                                                                                if (otpInput4 != null) {
                                                                                                    id = R.id.otpInput5;
                                                                                                    SquareCodeEditText otpInput5 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput5);
                                                                                                    if (otpInput5 != null) {
                                                                                                        id = R.id.otpInput6;
                                                                                                        SquareCodeEditText otpInput6 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.otpInput6);
                                                                                                        if (otpInput6 != null) {
                                                                                                            id = R.id.phoneInput;
                                                                                                            TextInputEditText phoneInput = (TextInputEditText) ViewFinder.findChildViewById(root, R.id.phoneInput);
                                                                                                            if (phoneInput != null) {
                                                                                                                id = R.id.newInput1;
                                                                                                                SquareCodeEditText newInput1 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput1);
                                                                                                                if (newInput1 != null) {
                                                                                                                    id = R.id.newInput2;
                                                                                                                    SquareCodeEditText newInput2 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput2);
                                                                                                                    if (newInput2 != null) {
                                                                                                                        id = R.id.newInput3;
                                                                                                                        SquareCodeEditText newInput3 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput3);
                                                                                                                        if (newInput3 != null) {
                                                                                                                            id = R.id.newInput4;
                                                                                                                            SquareCodeEditText newInput4 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput4);
                                                                                                                            if (newInput4 != null) {
                                                                                                                                id = R.id.newInput5;
                                                                                                                                SquareCodeEditText newInput5 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput5);
                                                                                                                                if (newInput5 != null) {
                                                                                                                                    id = R.id.newInput6;
                                                                                                                                    SquareCodeEditText newInput6 = (SquareCodeEditText) ViewFinder.findChildViewById(root, R.id.newInput6);
                                                                                                                                    if (newInput6 != null) {
                                                                                                                                        id = R.id.newLabel;
                                                                                                                                        TextView newLabel = (TextView) ViewFinder.findChildViewById(root, R.id.newLabel);
                                                                                                                                        if (newLabel != null) {
                                                                                                                                            id = R.id.newPanel;
                                                                                                                                            LinearLayout newPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.newPanel);
                                                                                                                                            if (newPanel != null) {
                                                                                                                                                id = R.id.privacyText;
                                                                                                                                                TextView privacyText = (TextView) ViewFinder.findChildViewById(root, R.id.privacyText);
                                                                                                                                                if (privacyText != null) {
                                                                                                                                                    id = R.id.step3Circle;
                                                                                                                                                    TextView step3Circle = (TextView) ViewFinder.findChildViewById(root, R.id.step3Circle);
                                                                                                                                                    if (step3Circle != null) {
                                                                                                                                                        id = R.id.step3Label;
                                                                                                                                                        TextView step3Label = (TextView) ViewFinder.findChildViewById(root, R.id.step3Label);
                                                                                                                                                        if (step3Label != null) {
                                                                                                                                                            id = R.id.step2Circle;
                                                                                                                                                            TextView step2Circle = (TextView) ViewFinder.findChildViewById(root, R.id.step2Circle);
                                                                                                                                                            if (step2Circle != null) {
                                                                                                                                                                id = R.id.step2Label;
                                                                                                                                                                TextView step2Label = (TextView) ViewFinder.findChildViewById(root, R.id.step2Label);
                                                                                                                                                                if (step2Label != null) {
                                                                                                                                                                    id = R.id.progress1;
                                                                                                                                                                    View progress1 = ViewFinder.findChildViewById(root, R.id.progress1);
                                                                                                                                                                    if (progress1 != null) {
                                                                                                                                                                        id = R.id.progress2;
                                                                                                                                                                        View progress2 = ViewFinder.findChildViewById(root, R.id.progress2);
                                                                                                                                                                        if (progress2 != null) {
                                                                                                                                                                            id = R.id.step1Circle;
                                                                                                                                                                            TextView step1Circle = (TextView) ViewFinder.findChildViewById(root, R.id.step1Circle);
                                                                                                                                                                            if (step1Circle != null) {
                                                                                                                                                                                id = R.id.step1Label;
                                                                                                                                                                                TextView step1Label = (TextView) ViewFinder.findChildViewById(root, R.id.step1Label);
                                                                                                                                                                                if (step1Label != null) {
                                                                                                                                                                                    id = R.id.helpIcon;
                                                                                                                                                                                    ImageView helpIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.helpIcon);
                                                                                                                                                                                    if (helpIcon != null) {
                                                                                                                                                                                        // The root is cast to FrameLayout and given to the
                                                                                                                                                                                        // binding twice: once as root for setContentView,
                                                                                                                                                                                        // and once as rootLayout for the insets listener.
                                                                                                                                                                                        FrameLayout rootFrame = (FrameLayout) root;
                                                                                                                                                                                        id = R.id.otpPanel;
                                                                                                                                                                                        LinearLayout otpPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.otpPanel);
                                                                                                                                                                                        if (otpPanel != null) {
                                                                                                                                                                                            id = R.id.phonePanel;
                                                                                                                                                                                            LinearLayout phonePanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.phonePanel);
                                                                                                                                                                                            if (phonePanel != null) {
                                                                                                                                                                                                id = R.id.continueButton;
                                                                                                                                                                                                AppCompatButton continueButton = (AppCompatButton) ViewFinder.findChildViewById(root, R.id.continueButton);
                                                                                                                                                                                                if (continueButton != null) {
                                                                                                                                                                                                    id = R.id.topSection;
                                                                                                                                                                                                    LinearLayout topSection = (LinearLayout) ViewFinder.findChildViewById(root, R.id.topSection);
                                                                                                                                                                                                    if (topSection != null) {
                                                                                                                                                                                                        id = R.id.resetPanel;
                                                                                                                                                                                                        LinearLayout resetPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.resetPanel);
                                                                                                                                                                                                        if (resetPanel != null) {
                                                                                                                                                                                                            id = R.id.footerText;
                                                                                                                                                                                                            TextView footerText = (TextView) ViewFinder.findChildViewById(root, R.id.footerText);
                                                                                                                                                                                                            if (footerText != null) {
                                                                                                                                                                                                                id = R.id.mainScroll;
                                                                                                                                                                                                                ScrollView mainScroll = (ScrollView) ViewFinder.findChildViewById(root, R.id.mainScroll);
                                                                                                                                                                                                                if (mainScroll != null) {
                                                                                                                                                                                                                    id = R.id.contentPanel;
                                                                                                                                                                                                                    LinearLayout contentPanel = (LinearLayout) ViewFinder.findChildViewById(root, R.id.contentPanel);
                                                                                                                                                                                                                    if (contentPanel != null) {
                                                                                                                                                                                                                        id = R.id.resendButton;
                                                                                                                                                                                                                        AppCompatButton resendButton = (AppCompatButton) ViewFinder.findChildViewById(root, R.id.resendButton);
                                                                                                                                                                                                                        if (resendButton != null) {
                                                                                                                                                                                                                            id = R.id.separator;
                                                                                                                                                                                                                            if (ViewFinder.findChildViewById(root, R.id.separator) != null) {
                                                                                                                                                                                                                                id = R.id.secondaryAction;
                                                                                                                                                                                                                                TextView secondaryAction = (TextView) ViewFinder.findChildViewById(root, R.id.secondaryAction);
                                                                                                                                                                                                                                if (secondaryAction != null) {
                                                                                                                                                                                                                                    id = R.id.stepLabel;
                                                                                                                                                                                                                                    TextView stepLabel = (TextView) ViewFinder.findChildViewById(root, R.id.stepLabel);
                                                                                                                                                                                                                                    if (stepLabel != null) {
                                                                                                                                                                                                                                        id = R.id.titleView;
                                                                                                                                                                                                                                        TextView titleView = (TextView) ViewFinder.findChildViewById(root, R.id.titleView);
                                                                                                                                                                                                                                        if (titleView != null) {
                                                                                                                                                                                                                                            // Argument order must match the
                                                                                                                                                                                                                                            // QuickLoginManageBinding constructor exactly. Many
                                                                                                                                                                                                                                            // arguments share a type, so a swapped pair would
                                                                                                                                                                                                                                            // still compile but would wire the wrong views to
                                                                                                                                                                                                                                            // the wrong fields.
                                                                                                                                                                                                                                            binding = new QuickLoginManageBinding(rootFrame, subtitleText, confirmInput1, confirmInput2,
                                                                                                                                                                                                                                                    confirmInput3, confirmInput4, confirmInput5, confirmInput6, confirmLabel, confirmPanel,
                                                                                                                                                                                                                                                    currentInput1, currentInput2, currentInput3, currentInput4, currentInput5, currentInput6,
                                                                                                                                                                                                                                                    currentLabel, currentPanel, backButton, otpInput1, otpInput2, otpInput3, otpInput4,
                                                                                                                                                                                                                                                    otpInput5, otpInput6, phoneInput, newInput1, newInput2, newInput3, newInput4, newInput5,
                                                                                                                                                                                                                                                    newInput6, newLabel, newPanel, privacyText, step3Circle, step3Label, step2Circle,
                                                                                                                                                                                                                                                    step2Label, progress1, progress2, step1Circle, step1Label, helpIcon, rootFrame, otpPanel,
                                                                                                                                                                                                                                                    phonePanel, continueButton, topSection, resetPanel, footerText, mainScroll, contentPanel,
                                                                                                                                                                                                                                                    resendButton, secondaryAction, stepLabel, titleView);
                                                                                                                                                                                                                                            setContentView(binding.root);
                                                                                                                                                                                                                                            Typeface typeface = EdgeToEdgeHelper.typeface;
                                                                                                                                                                                                                                            EdgeToEdgeHelper.apply(binding.root);
                                                                                                                                                                                                                                            // setAppearanceLightStatusBars(false) asks for light
                                                                                                                                                                                                                                            // status-bar icons, which suit the dark brand colour
                                                                                                                                                                                                                                            // the bar receives below.
                                                                                                                                                                                                                                            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);
                                                                                                                                                                                                                                            Window window = getWindow();
                                                                                                                                                                                                                                            View decorView = getWindow().getDecorView();
                                                                                                                                                                                                                                            View clock = decorView;
                                                                                                                                                                                                                                            // Each SDK branch builds the same
                                                                                                                                                                                                                                            // WindowInsetsControllerCompat over the window and
                                                                                                                                                                                                                                            // decor view. On every API level, the status-bar
                                                                                                                                                                                                                                            // icons are therefore set to light a second time.
                                                                                                                                                                                                                                            int sdkInt = Build.VERSION.SDK_INT;
                                                                                                                                                                                                                                            (sdkInt >= 35 ? new WindowInsetsControllerCompat(window, clock)
                                                                                                                                                                                                                                                    : sdkInt >= 30 ? new WindowInsetsControllerCompat(window, clock)
                                                                                                                                                                                                                                                    : sdkInt >= 26 ? new WindowInsetsControllerCompat(window, clock)
                                                                                                                                                                                                                                                    : new WindowInsetsControllerCompat(window, clock)).setAppearanceLightStatusBars(false);
                                                                                                                                                                                                                                            // The status bar is painted with
                                                                                                                                                                                                                                            // R.color.brand_primary, which the light icons
                                                                                                                                                                                                                                            // requested above sit on.
                                                                                                                                                                                                                                            getWindow().setStatusBarColor(getColor(R.color.brand_primary));
                                                                                                                                                                                                                                            // Builds the auth store in a fixed order: first a
                                                                                                                                                                                                                                            // TokenStore on the application context, then a key
                                                                                                                                                                                                                                            // from Logger2 after applyDefaultKeyScheme, then the
                                                                                                                                                                                                                                            // secure_auth_prefs preferences opened with that
                                                                                                                                                                                                                                            // key. The key must exist before
                                                                                                                                                                                                                                            // PreferencesHolder.create runs, so these steps
                                                                                                                                                                                                                                            // cannot be reordered.
                                                                                                                                                                                                                                            BackendConfigBuilder backendConfigBuilder = new BackendConfigBuilder();
                                                                                                                                                                                                                                            Context applicationContext = getApplicationContext();
                                                                                                                                                                                                                                            backendConfigBuilder.tokenStore = new TokenStore(applicationContext, 1);
                                                                                                                                                                                                                                            Logger2 keyBuilder = new Logger2(applicationContext);
                                                                                                                                                                                                                                            keyBuilder.applyDefaultKeyScheme();
                                                                                                                                                                                                                                            backendConfigBuilder.securePrefs = PreferencesHolder.create(applicationContext, "secure_auth_prefs", keyBuilder.build());
                                                                                                                                                                                                                                            authStore = backendConfigBuilder;
                                                                                                                                                                                                                                            sessionPrefs = new TokenStore(this, 1);
                                                                                                                                                                                                                                            // The four box lists are fixed here once binding
                                                                                                                                                                                                                                            // exists. The later methods reach the boxes through
                                                                                                                                                                                                                                            // these lists, so each list must keep the on-screen
                                                                                                                                                                                                                                            // order of its six views.
                                                                                                                                                                                                                                            currentBoxes = CollectionsKt.listOf(new SquareCodeEditText[]{binding.currentInput1, binding.currentInput2,
                                                                                                                                                                                                                                                    binding.currentInput3, binding.currentInput4, binding.currentInput5, binding.currentInput6});
                                                                                                                                                                                                                                            newBoxes = CollectionsKt.listOf(new SquareCodeEditText[]{binding.newInput1, binding.newInput2,
                                                                                                                                                                                                                                                    binding.newInput3, binding.newInput4, binding.newInput5, binding.newInput6});
                                                                                                                                                                                                                                            confirmBoxes = CollectionsKt.listOf(new SquareCodeEditText[]{binding.confirmInput1, binding.confirmInput2,
                                                                                                                                                                                                                                                    binding.confirmInput3, binding.confirmInput4, binding.confirmInput5, binding.confirmInput6});
                                                                                                                                                                                                                                            otpBoxes = CollectionsKt.listOf(new SquareCodeEditText[]{binding.otpInput1, binding.otpInput2,
                                                                                                                                                                                                                                                    binding.otpInput3, binding.otpInput4, binding.otpInput5, binding.otpInput6});
                                                                                                                                                                                                                                            // The top padding of topSection and the bottom
                                                                                                                                                                                                                                            // padding of contentPanel are read before any insets
                                                                                                                                                                                                                                            // arrive and handed to InsetsListener together with
                                                                                                                                                                                                                                            // this activity. requestInsets then asks for an
                                                                                                                                                                                                                                            // insets pass so that the listener runs on the root
                                                                                                                                                                                                                                            // layout.
                                                                                                                                                                                                                                            int paddingTop = binding.topSection.getPaddingTop();
                                                                                                                                                                                                                                            int paddingBottom = binding.contentPanel.getPaddingBottom();
                                                                                                                                                                                                                                            FrameLayout rootLayout = binding.rootLayout;
                                                                                                                                                                                                                                            InsetsListener insetsListener = new InsetsListener(this, paddingTop, paddingBottom, 6);
                                                                                                                                                                                                                                            WeakHashMap viewMap = ViewTagStore.viewMap;
                                                                                                                                                                                                                                            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, insetsListener);
                                                                                                                                                                                                                                            InsetsHelper.requestInsets(binding.rootLayout);
                                                                                                                                                                                                                                            // Each box moves focus forward on input and back on delete.
                                                                                                                                                                                                                                            for (List boxes : (List<List>) CollectionsKt.listOf(new List[]{currentBoxes, newBoxes, confirmBoxes, otpBoxes})) {
                                                                                                                                                                                                                                                // index restarts at 0 for each list. Each watcher
                                                                                                                                                                                                                                                // and backspace listener therefore gets its own
                                                                                                                                                                                                                                                // position within its six boxes and the list through
                                                                                                                                                                                                                                                // which it moves focus forward on input and back on
                                                                                                                                                                                                                                                // delete.
                                                                                                                                                                                                                                                int index = 0;
                                                                                                                                                                                                                                                for (Object box : boxes) {
                                                                                                                                                                                                                                                    EditText editText = (EditText) box;
                                                                                                                                                                                                                                                    editText.addTextChangedListener(new OtpTextWatcher(index, boxes));
                                                                                                                                                                                                                                                    editText.setOnKeyListener(new OtpBackspaceListener(editText, index, boxes, 0));
                                                                                                                                                                                                                                                    index++;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // profile_phone is preferred. If it is null or
                                                                                                                                                                                                                                            // blank, last_identifier is used only when all of
                                                                                                                                                                                                                                            // its digits pass isValidMobile; otherwise the empty
                                                                                                                                                                                                                                            // string is used.
                                                                                                                                                                                                                                            String phone = sessionPrefs.getString("profile_phone");
                                                                                                                                                                                                                                            String registered = "";
                                                                                                                                                                                                                                            if (phone == null) {
                                                                                                                                                                                                                                                phone = "";
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            if (StringsKt.isBlank(phone)) {
                                                                                                                                                                                                                                                phone = sessionPrefs.getString("last_identifier");
                                                                                                                                                                                                                                                if (phone == null) {
                                                                                                                                                                                                                                                    phone = "";
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                if (!CloseUtils.isValidMobile(AllHistoryActivity.digitsOnly(phone))) {
                                                                                                                                                                                                                                                    phone = null;
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                                if (phone == null) {
                                                                                                                                                                                                                                                    phone = "";
                                                                                                                                                                                                                                                }
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // Whichever source won, its digits are cut to the
                                                                                                                                                                                                                                            // last ten and must pass isValidMobile again;
                                                                                                                                                                                                                                            // anything else leaves registeredPhone empty. For
                                                                                                                                                                                                                                            // example, profile_phone "+91 98765 43210" gives
                                                                                                                                                                                                                                            // "9876543210", which becomes the registered number
                                                                                                                                                                                                                                            // if isValidMobile accepts it. last_identifier is
                                                                                                                                                                                                                                            // checked on all of its digits before this cut, so
                                                                                                                                                                                                                                            // it has to pass with any prefix it carries.
                                                                                                                                                                                                                                            String lastDigits = StringsKt.takeLast(AllHistoryActivity.digitsOnly(phone), 10);
                                                                                                                                                                                                                                            if (!CloseUtils.isValidMobile(lastDigits)) {
                                                                                                                                                                                                                                                lastDigits = null;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            if (lastDigits != null) {
                                                                                                                                                                                                                                                registered = lastDigits;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            registeredPhone = registered;
                                                                                                                                                                                                                                            // With a known number, the phone field is filled and
                                                                                                                                                                                                                                            // disabled at once. setBusy keeps it disabled
                                                                                                                                                                                                                                            // afterwards because it checks registeredPhone as
                                                                                                                                                                                                                                            // well.
                                                                                                                                                                                                                                            if (!StringsKt.isBlank(registered)) {
                                                                                                                                                                                                                                                binding.phoneInput.setText(registeredPhone);
                                                                                                                                                                                                                                                binding.phoneInput.setEnabled(false);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // Each of the five clickable views gets its own
                                                                                                                                                                                                                                            // ManageButtonClickListener, told apart only by the
                                                                                                                                                                                                                                            // integer 0 to 4. Keep these integers in line with
                                                                                                                                                                                                                                            // that listener when adding or moving buttons.
                                                                                                                                                                                                                                            binding.helpIcon.setOnClickListener(new ManageButtonClickListener(this, 0));
                                                                                                                                                                                                                                            binding.continueButton.setOnClickListener(new ManageButtonClickListener(this, 1));
                                                                                                                                                                                                                                            binding.backButton.setOnClickListener(new ManageButtonClickListener(this, 2));
                                                                                                                                                                                                                                            binding.resendButton.setOnClickListener(new ManageButtonClickListener(this, 3));
                                                                                                                                                                                                                                            binding.secondaryAction.setOnClickListener(new ManageButtonClickListener(this, 4));
                                                                                                                                                                                                                                            // The first drawn step is taken from mpinSet as it
                                                                                                                                                                                                                                            // stands at this point: VERIFY_CURRENT when true,
                                                                                                                                                                                                                                            // CREATE when false.
                                                                                                                                                                                                                                            step = mpinSet ? MpinStep.VERIFY_CURRENT : MpinStep.CREATE;
                                                                                                                                                                                                                                            // Drawn without animation, so the screen opens
                                                                                                                                                                                                                                            // already in place.
                                                                                                                                                                                                                                            refreshUi(false);
                                                                                                                                                                                                                                            // Every box across the four lists gets the
                                                                                                                                                                                                                                            // pin_box_background drawable with its tint cleared,
                                                                                                                                                                                                                                            // so the drawable's own colours show. Each box also
                                                                                                                                                                                                                                            // gets zero padding and gravity 17, which is
                                                                                                                                                                                                                                            // Gravity.CENTER, so the single character sits in
                                                                                                                                                                                                                                            // the middle of its square.
                                                                                                                                                                                                                                            ArrayList allBoxes = CollectionUtils2.plus(CollectionUtils2.plus(CollectionUtils2.plus(currentBoxes, newBoxes), confirmBoxes), otpBoxes);
                                                                                                                                                                                                                                            int size = allBoxes.size();
                                                                                                                                                                                                                                            int position = 0;
                                                                                                                                                                                                                                            while (position < size) {
                                                                                                                                                                                                                                                Object box = allBoxes.get(position);
                                                                                                                                                                                                                                                position++;
                                                                                                                                                                                                                                                EditText editText = (EditText) box;
                                                                                                                                                                                                                                                editText.setBackgroundResource(R.drawable.pin_box_background);
                                                                                                                                                                                                                                                editText.setBackgroundTintList(null);
                                                                                                                                                                                                                                                editText.setPadding(0, 0, 0, 0);
                                                                                                                                                                                                                                                editText.setGravity(17);
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                            // The screen is locked with the wallet-check label
                                                                                                                                                                                                                                            // before the thread starts, so the boxes and main
                                                                                                                                                                                                                                            // buttons are disabled while WalletCheckTask runs
                                                                                                                                                                                                                                            // with this activity. The return keeps control away
                                                                                                                                                                                                                                            // from the throw below.
                                                                                                                                                                                                                                            setBusy("Checking wallet security...", true);
                                                                                                                                                                                                                                            new Thread(new WalletCheckTask(this, 1)).start();
                                                                                                                                                                                                                                            return;
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the last tried ID into
        // its resource name for the message, and the throw ends onCreate before binding is set.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }

    /**
     * Redraws the whole screen from step alone: panel visibility, title, subtitle, button and back
     * texts, step label, footer, progress header, the optional entrance animation and focus. Every
     * call recomputes all of it, so it can run after any state change without undoing the previous
     * step's display first.
     */
    public final void refreshUi(boolean animate) {
        MpinStep resetOtp = MpinStep.RESET_OTP;
        MpinStep resetPhone = MpinStep.RESET_PHONE;
        MpinStep resetConfirm = MpinStep.RESET_CONFIRM;
        MpinStep resetCreate = MpinStep.RESET_CREATE;
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        MpinStep current = step;
        // Only these three flags pick a box panel, and at most one can be true because each tests
        // step against different constants. CREATE and RESET_CREATE share the new boxes, and
        // CONFIRM and RESET_CONFIRM share the confirm boxes.
        boolean showCurrent = current == MpinStep.VERIFY_CURRENT;
        boolean showNew = current == MpinStep.CREATE || current == resetCreate;
        boolean showConfirm = current == MpinStep.CONFIRM || current == resetConfirm;
        setViewVisible(binding.currentLabel, showCurrent);
        setViewVisible(binding.currentPanel, showCurrent);
        setViewVisible(binding.newLabel, showNew);
        setViewVisible(binding.newPanel, showNew);
        setViewVisible(binding.confirmLabel, showConfirm);
        setViewVisible(binding.confirmPanel, showConfirm);
        // The phone panel belongs only to RESET_PHONE, and the OTP panel and resend button only to
        // RESET_OTP. secondaryAction shows with any MPIN box panel and hides during phone and OTP
        // entry.
        setViewVisible(binding.phonePanel, step == resetPhone);
        setViewVisible(binding.otpPanel, step == resetOtp);
        setViewVisible(binding.resendButton, step == resetOtp);
        setViewVisible(binding.secondaryAction, showCurrent || showNew || showConfirm);
        StepContent content;
        // Texts are chosen by ordinal. 0 asks for the current MPIN, 1 and 2 create and confirm, 3
        // and 4 are the mobile and OTP checks, and 5 and 6 create and confirm inside the reset.
        // Changing the order of the MpinStep constants would therefore move these texts to other
        // steps.
        switch (step.ordinal()) {
            case 0:
                content = new StepContent("Enter your current 6-digit MPIN to continue", "Verify current MPIN", "Continue");
                break;
            case 1:
                content = new StepContent("Choose a secure 6-digit MPIN", !mpinSet ? "Set your MPIN" : "Create new MPIN", "Continue");
                break;
            case 2:
                content = new StepContent("Re-enter the new MPIN to finish", "Confirm new MPIN", "Update MPIN");
                break;
            case 3:
                content = new StepContent("Verify your registered mobile number first", "Forgot MPIN?", "Send OTP");
                break;
            case 4:
                // The OTP subtitle embeds maskPhone(otpPhone), so it reflects whatever number
                // otpPhone holds at redraw time, for example Enter the code sent to +91
                // ••••••3210.
                content = new StepContent("Enter the code sent to ".concat(maskPhone(otpPhone)), "Verify OTP", "Continue");
                break;
            case 5:
                content = new StepContent("Choose your new MPIN. OTP is verified when you save.", "Create new MPIN", "Continue");
                break;
            case 6:
                content = new StepContent("Re-enter the new MPIN to securely reset", "Confirm new MPIN", "Reset MPIN");
                break;
            default:
                // An ordinal outside 0 to 6 stops the redraw here, after panel visibility has
                // already been set but before any text changes.
                Errors.unreachable();
                return;
        }
        // Every visible string passes through WalletHubClient.translateText. The action label has
        // three spaces and a right arrow appended before translation, so the arrow is part of the
        // text that gets translated.
        binding.subtitleText.setText(WalletHubClient.translateText(content.subtitle));
        binding.titleView.setText(WalletHubClient.translateText((String) content.title));
        binding.continueButton.setText(WalletHubClient.translateText(content.action + "   \u2192"));
        // True for the four reset steps; here it decides only whether resetPanel shows.
        boolean resetFlow = SetsKt.setOf(new MpinStep[]{resetPhone, resetOtp, resetCreate, resetConfirm}).contains(step);
        String backText;
        // Back-button label per ordinal. The mobile, reset-create and reset-confirm steps offer a
        // way back to MPIN settings, the OTP step offers a way back to mobile verification, and
        // the normal steps offer Forgot MPIN?. That last label matches goBack sending those steps
        // to RESET_PHONE.
        switch (step.ordinal()) {
            case 3:
            case 5:
            case 6:
                backText = "Back to MPIN settings";
                break;
            case 4:
                backText = "Back to mobile verification";
                break;
            default:
                backText = "Forgot MPIN?";
                break;
        }
        binding.backButton.setText(WalletHubClient.translateText(backText));
        String stepText;
        // The normal and reset create and confirm steps share the STEP 2 and STEP 3 labels. The
        // mobile and OTP checks show ACCOUNT VERIFICATION instead of a number.
        switch (step.ordinal()) {
            case 0:
                stepText = "STEP 1 OF 3";
                break;
            case 1:
            case 5:
                stepText = "STEP 2 OF 3";
                break;
            case 2:
            case 6:
                stepText = "STEP 3 OF 3";
                break;
            case 3:
            case 4:
                stepText = "ACCOUNT VERIFICATION";
                break;
            default:
                Errors.unreachable();
                return;
        }
        binding.stepLabel.setText(WalletHubClient.translateText(stepText));
        setViewVisible(binding.resetPanel, resetFlow);
        // The footer changes only for RESET_OTP; every other step shows the registered-mobile
        // line.
        binding.footerText.setText(WalletHubClient.translateText(step == resetOtp ? "Your account details stay encrypted and secure."
                : "Only your registered mobile can reset this MPIN."));
        // Index of the highlighted step in the three-step progress header.
        int activeIndex;
        // The mobile and OTP checks highlight the first circle, like the current-MPIN step, so the
        // header advances only once a new MPIN is being chosen.
        switch (step.ordinal()) {
            case 0:
            case 3:
            case 4:
                activeIndex = 0;
                break;
            case 1:
            case 5:
                activeIndex = 1;
                break;
            case 2:
            case 6:
                activeIndex = 2;
                break;
            default:
                Errors.unreachable();
                return;
        }
        Iterable circles = CollectionsKt.listOf(new TextView[]{binding.step1Circle, binding.step2Circle, binding.step3Circle});
        List labels = CollectionsKt.listOf(new TextView[]{binding.step1Label, binding.step2Label, binding.step3Label});
        int index = 0;
        // Example with activeIndex 1. Circle 1 lies before it and gets bg_step_done, a check mark
        // and dark green text. Circle 2 gets bg_step_active, "2" and white text. Circle 3 gets
        // bg_step_pending, "3" and the hint colour.
        for (Object item : circles) {
            int position = index + 1;
            TextView circle = (TextView) item;
            circle.setBackgroundResource(index < activeIndex ? R.drawable.bg_step_done : index == activeIndex ? R.drawable.bg_step_active : R.drawable.bg_step_pending);
            String mark;
            if (index < activeIndex) {
                mark = "\u2713";
            } else {
                mark = String.valueOf(position);
            }
            // The circle mark goes through translate() only when WalletHubClient.appContext is set
            // and the result is non-null; otherwise the untranslated mark is kept.
            Context appContext = WalletHubClient.appContext;
            if (appContext != null) {
                String translated = walletHubClient.translate(appContext, mark);
                if (translated != null) {
                    mark = translated;
                }
            }
            circle.setText(mark);
            // Circle text colour follows the same three-way split as the background: white when
            // active, dark green when done, the hint colour when pending. The matching label is
            // drawn white (-1) and bold (style 1) when active, and otherwise in a fixed parsed
            // colour with normal style.
            circle.setTextColor(getColor(index == activeIndex ? R.color.white : index < activeIndex ? android.R.color.holo_green_dark : R.color.text_hint));
            ((TextView) labels.get(index)).setTextColor(index == activeIndex ? -1 : Color.parseColor("#D9F2FF"));
            ((TextView) labels.get(index)).setTypeface(null, index == activeIndex ? 1 : 0);
            // Advancing through position keeps index equal to the next circle's place in circles,
            // which is also its place in labels, so circles and labels stay paired.
            index = position;
        }
        // Connector bars turn white (-1) once the step after them is reached: activeIndex 1
        // whitens only progress1, and activeIndex 2 whitens both bars.
        binding.progress1.setBackgroundColor(activeIndex >= 1 ? -1 : Color.parseColor("#72B8E8"));
        binding.progress2.setBackgroundColor(activeIndex >= 2 ? -1 : Color.parseColor("#72B8E8"));
        // The optional entrance starts contentPanel at 25% opacity and 18 pixels lower, then eases
        // it back over 240 ms. validateMpin and goBack pass true, while setBusy and onCreate pass
        // false.
        if (animate) {
            binding.contentPanel.setAlpha(0.25f);
            binding.contentPanel.setTranslationY(18.0f);
            binding.contentPanel.animate().alpha(1.0f).translationY(0.0f).setDuration(240L).start();
        }
        // Focus goes to the first box of whichever box panel is shown, so the keyboard lands on
        // the new step's first input. The early returns keep later branches from taking focus
        // away.
        if (showCurrent) {
            ((EditText) CollectionsKt.first(currentBoxes)).requestFocus();
            return;
        }
        if (showNew) {
            ((EditText) CollectionsKt.first(newBoxes)).requestFocus();
            return;
        }
        if (showConfirm) {
            ((EditText) CollectionsKt.first(confirmBoxes)).requestFocus();
            return;
        }
        // Without a box panel, the phone field takes focus for RESET_PHONE and the first OTP box
        // for RESET_OTP. Any other step leaves focus where it was.
        MpinStep latest = step;
        if (latest == resetPhone) {
            binding.phoneInput.requestFocus();
            return;
        }
        if (latest == resetOtp) {
            ((EditText) CollectionsKt.first(otpBoxes)).requestFocus();
        }
    }

    /**
     * Checks the typed mobile number. If it passes, the method locks the screen and starts
     * OtpSendTask with the digits on a new thread. resend changes only the loading label.
     */
    public final void sendOtp(boolean resend) {
        String text = null;
        Editable editable = binding.phoneInput.getText();
        if (editable != null) {
            text = editable.toString();
        }
        // A null Editable is treated as empty, which then fails isValidMobile and shows the hint
        // message.
        String digits = AllHistoryActivity.digitsOnly(text == null ? "" : text);
        if (!CloseUtils.isValidMobile(digits)) {
            showMessage("Enter your registered mobile number");
            return;
        }
        // Only the last ten digits are compared, so prefixes do not matter. For example,
        // registeredPhone "9876543210" and a typed "91 98765 43211" end in 3211 versus 3210, so
        // the number is refused if isValidMobile accepted it. With no registered number, this
        // check is skipped.
        if (!StringsKt.isBlank(registeredPhone) && !StringsKt.takeLast(digits, 10).equals(StringsKt.takeLast(registeredPhone, 10))) {
            showMessage("Use the mobile number registered with this account");
            return;
        }
        setBusy(resend ? "Resending OTP\u2026" : "Sending OTP\u2026", true);
        // The task receives the full digit string, not only its last ten digits, together with
        // this activity.
        new Thread(new OtpSendTask(this, digits, 0)).start();
    }

    /**
     * Accepts a six-character entry as the new MPIN unless every character is the same or it is
     * one of three blocked sequences. On success it stores the entry in pendingMpin, moves to
     * nextStep and redraws with animation. On rejection nothing is cleared, so the user can edit
     * the digits in place.
     */
    public final void validateMpin(List boxes, final MpinStep nextStep) {
        String strJoinedMpin = joinedMpin(boxes);
        if (strJoinedMpin.length() != 6) {
            showMessage("MPIN must be exactly 6 digits");
            return;
        }
        // distinctDigits collects each different character once, so its size shows whether the
        // entry repeats a single digit. The LinkedHashSet capacity comes from
        // MapHelpers.mapCapacity applied to the length capped at 128.
        int length = strJoinedMpin.length();
        Set distinctDigits;
        if (length != 0) {
            if (length != 1) {
                distinctDigits = new LinkedHashSet<>(MapHelpers.mapCapacity(length > 128 ? 128 : length));
                for (int i = 0; i < strJoinedMpin.length(); i++) {
                    distinctDigits.add(strJoinedMpin.charAt(i));
                }
            } else {
                distinctDigits = SetsKt.setOf(strJoinedMpin.charAt(0));
            }
        } else {
            distinctDigits = EmptySet.INSTANCE;
        }
        // Examples: "111111" gives a set of size 1 and is refused. "123456" has six distinct
        // digits but is on the block list and is refused. "258013" passes both tests and becomes
        // pendingMpin.
        if (distinctDigits.size() != 1 && !SetsKt.setOf(new String[]{"123456", "654321", "012345"}).contains(strJoinedMpin)) {
            pendingMpin = strJoinedMpin;
            step = nextStep;
            refreshUi(true);
            return;
        }
        showMessage("Choose a stronger MPIN");
    }

    /**
     * The repeated entry must have six characters and match pendingMpin exactly. A match locks the
     * screen and hands the MPIN to PinChangeTask on a new thread. resetFlow is passed through to
     * that task unchanged.
     */
    public final void confirmMpin(List boxes, final boolean resetFlow) {
        final String strJoinedMpin = joinedMpin(boxes);
        if (strJoinedMpin.length() != 6) {
            showMessage("Confirm your 6-digit MPIN");
            return;
        }
        // A mismatch empties and refocuses the given boxes and shakes binding.confirmPanel
        // sideways through 0, -12, 12, -8, 8 and back to 0 pixels over 360 ms. pendingMpin is
        // kept, so only the repeat needs retyping.
        if (!strJoinedMpin.equals(pendingMpin)) {
            clearBoxes(boxes);
            ObjectAnimator.ofFloat(binding.confirmPanel, View.TRANSLATION_X, 0.0f, -12.0f, 12.0f, -8.0f, 8.0f, 0.0f).setDuration(360L).start();
            showMessage("MPIN does not match. Please try again.");
            return;
        }
        // pendingMpin and mpinSet are copied into locals before the thread starts, so the task
        // gets the values as they were at confirmation even if goBack or onDestroy later empties
        // the fields.
        final String str = pendingMpin;
        final boolean wasSet = mpinSet;
        setBusy("Saving securely\u2026", true);
        new Thread(new PinChangeTask(resetFlow, this, str, wasSet)).start();
    }

    /**
     * Moves one step back, but never while busy. Each move first forgets pendingOtp, pendingId and
     * lastSentTime, then picks the destination from the current step and redraws with animation.
     */
    public final void goBack() {
        if (busy) {
            return;
        }
        pendingOtp = "";
        pendingId = "";
        lastSentTime = 0L;
        // From the OTP entry, only the OTP boxes are cleared and the user returns to the phone
        // entry. The typed number stays in the phone field, and pendingMpin is kept.
        if (step == MpinStep.RESET_OTP) {
            clearBoxes(otpBoxes);
            step = MpinStep.RESET_PHONE;
        } else if (SetsKt.setOf(new MpinStep[]{MpinStep.RESET_PHONE, MpinStep.RESET_CREATE, MpinStep.RESET_CONFIRM}).contains(step)) {
            pendingMpin = "";
            clearAllBoxes();
            // Leaving the reset flow from the phone, create or confirm step clears every box and
            // pendingMpin. It then returns to the normal start: VERIFY_CURRENT if mpinSet is true,
            // otherwise CREATE.
            step = mpinSet ? MpinStep.VERIFY_CURRENT : MpinStep.CREATE;
        } else {
            // Any other step, such as VERIFY_CURRENT, CREATE or CONFIRM, enters the forgot-MPIN
            // flow at RESET_PHONE. pendingMpin is dropped, but the boxes keep their text while
            // hidden, until refreshUi shows those panels again.
            pendingMpin = "";
            step = MpinStep.RESET_PHONE;
        }
        refreshUi(true);
    }

    /**
     * The pending MPIN and OTP strings are replaced with empty strings before the superclass tears
     * the activity down.
     */
    @Override
    public final void onDestroy() {
        pendingMpin = "";
        pendingOtp = "";
        pendingId = "";
        super.onDestroy();
    }
}
