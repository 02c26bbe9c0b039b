/*
 * Runs the home screen of a recharge and payments app. It binds the layout, scales header controls
 * to the screen width, wires listeners, and fills the profile, wallet balance, recent activity and
 * notification badge from stored preferences. Work that needs an account goes through
 * runIfLoggedIn, which runs it at once or keeps it in pendingAction and launches the auth screen
 * for a result. Scanned QR text goes through handleQrPayload, which builds a QrPayload from JSON,
 * a URI, a "WALLET:" record or free text and opens PaySecurelyActivity. One search index drives
 * both live suggestions and searchAndOpen, and lifecycle callbacks manage the change receiver,
 * animations and balance visibility.
 */
package talrotor.recharge;

import unnamed.LocalImageLoader;
import kotlin.math.MathKt;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import unnamed.Action;
import unnamed.ActivityGuardedRunnable;
import unnamed.ActivityAction;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.UserRole;
import unnamed.BackCallback;
import kotlin.concurrent.ThreadsKt;
import unnamed.BaseActivity;
import unnamed.RawBiller;
import unnamed.BillFetcher;
import unnamed.BiometricLockManager;
import unnamed.BiometricPrompts;
import unnamed.CodeHelpers;
import unnamed.ChangeReceiver;
import androidx.core.content.ContextCompat;
import kotlin.collections.SetsKt;
import unnamed.PlatformCompat;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionUtils2;
import unnamed.EdgeSupport;
import unnamed.EditorActionListener;
import kotlin.jvm.internal.Intrinsics;
import unnamed.FocusChangeListener;
import unnamed.ActionTask2;
import unnamed.HomeActionListener;
import unnamed.ImageExecutor;
import androidx.core.view.ViewCompat;
import unnamed.MainActionTask;
import unnamed.MainActivityAction;
import unnamed.MainActivityCallback;
import unnamed.MainActivityTask;
import unnamed.MainBinding;
import unnamed.MainClickListener;
import unnamed.MainResultCallback;
import unnamed.NotificationCenter;
import unnamed.NotificationHelper;
import unnamed.NotificationItem;
import kotlin.text.StringsKt;
import unnamed.WalletUiTask;
import unnamed.PanelSectionAnimator;
import unnamed.PostedTask;
import unnamed.PushTokenSync;
import unnamed.QrPayload;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.ScrollLayoutListener;
import unnamed.SearchRoute;
import unnamed.SearchTextWatcher;
import unnamed.Logger2;
import unnamed.PreferencesHolder;
import unnamed.TokenStore;
import unnamed.SessionCleanupAction;
import unnamed.SortKeyComparator;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.SuggestionAdapter;
import unnamed.SuggestionClickListener;
import unnamed.TaskRunnable;
import unnamed.DispatchTask2;
import unnamed.SessionRefresher;
import unnamed.TransactionItem;
import unnamed.UiSupport;
import unnamed.Pair2;
import unnamed.ViewFinder;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import unnamed.WalletTxn;
import unnamed.WalletTransactionStore;

/**
 * State lives in public fields, and most listeners and tasks are helper objects built with this
 * activity plus a numeric index, so those helpers can read and change the fields directly.
 */
public final class MainActivity extends BaseActivity {

    public static final int DEFAULT_FLAGS;

    /**
     * Assigned once in onCreate, and only after every required child view has been found; methods
     * that touch views assume onCreate has finished, and only updateWalletBalanceView checks for
     * null.
     */
    public MainBinding binding;

    /**
     * Built in onCreate with argument 4; gives the stored balance read by refreshProfileUi and the
     * own wallet id that handleQrPayload compares a scanned wallet id against. onResume calls
     * loadUserData only once this is set.
     */
    public WalletPrefs walletPrefs;

    /**
     * Session store read for the "logged_in" flag, the role, the profile fields and
     * "last_identifier"; onCreate creates it before anything else so every later read finds it.
     */
    public TokenStore sessionPrefs;
    /**
     * Created in onCreate and handed to the biometric prompt in requireBiometricThen.
     */
    public BiometricLockManager lockManager;
    /**
     * Second WalletPrefs instance, built with argument 3, whose entries are keyed by
     * getIdentifierKey: a local image path, a "remote_" URL, a "pending_" upload path and a
     * "pending_attempt_" time.
     */
    public WalletPrefs profileImageStore;

    /**
     * While true, dispatchTouchEvent watches touch-downs to end the search; clearSearchFocus sets
     * it back to false.
     */
    public boolean searchActive;
    /**
     * closeWalletPanel does nothing when this is false and clears it before animating, so a second
     * call during the slide-out starts no second animation.
     */
    public boolean walletPanelOpen;
    /**
     * Work deferred by promptLogin until the auth screen returns; each call to promptLogin
     * overwrites it, and a null argument clears it.
     */
    public Action pendingAction;
    /**
     * Held in paise, because formatRupees divides by 100 before formatting; refreshProfileUi
     * reloads it from walletPrefs.
     */
    public long walletBalance;
    /**
     * onPause resets this to false, so the balance comes back masked each time the screen is left
     * and resumed.
     */
    public boolean balanceVisible;

    /**
     * Created in onCreate from the binding; onPause cancels its value animator and the animations
     * of its sections, and onResume calls switchTo(0, false) on it.
     */
    public PanelSectionAnimator sectionAnimator;

    /**
     * Popup under the search bar; it is null until onCreate builds it, which is why
     * dismissSuggestionWindow checks it first.
     */
    public ListPopupWindow suggestionWindow;
    /**
     * Same adapter that the popup shows; updateSearchSuggestions replaces its contents on each
     * change of the query.
     */
    public SuggestionAdapter suggestionAdapter;

    public final EmptyList emptySuggestions;
    /** The offers shown on the home screen; nothing fills the list, so activating one names no offer. */
    public List emptyItems = EmptyList.INSTANCE;
    /**
     * Registered in onStart for the "talrotor.recharge.NOTIFICATIONS_CHANGED" action and
     * unregistered in onStop, so it receives broadcasts only while the screen is started.
     */
    public final ChangeReceiver walletChangesReceiver;

    /**
     * Launches the system document picker through the OpenDocument contract; its result goes to
     * MainActivityCallback index 0.
     */
    public final ActivityResultLauncher scanLauncher;
    /**
     * Single-permission request whose result is handled by MainActivityCallback index 1.
     */
    public final ActivityResultLauncher contactsPermissionLauncher;
    /**
     * Used by openNotifications to ask for POST_NOTIFICATIONS; the answer reaches
     * MainActivityCallback index 2.
     */
    public final ActivityResultLauncher notificationPermissionLauncher;
    /**
     * Starts an activity for a result handled by MainActivityCallback index 5.
     */
    public final ActivityResultLauncher paymentLauncher;
    /**
     * Multiple-permission request whose map of answers goes to MainActivityCallback index 6.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * promptLogin starts AuthActivity through this launcher, and the result goes to
     * MainActivityCallback index 7.
     */
    public final ActivityResultLauncher authLauncher;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Registers every result contract while the activity is being constructed; each callback is a
     * MainActivityCallback or MainResultCallback told apart by its index, and the handling for
     * each index lives in those classes.
     */
    public MainActivity() {
        new Handler(Looper.getMainLooper());
        emptySuggestions = EmptyList.INSTANCE;
        walletChangesReceiver = new ChangeReceiver(3, this);
        CollectionsKt.listOf(new String[]{
                "Scan UPI QR",
                "Pay Anyone",
                "Wallet Balance",
                "Mobile Recharge",
                "Electricity Bill",
                "DTH Recharge",
                "Credit Card Bill",
                "Broadband Bill",
                "FASTag Recharge",
                "Water Bill",
                "Cylinder Booking",
                "Gift Card",
                "Bus Booking",
                "Flight Booking",
                "Train Booking",
                "Hotel Booking"
        });

        // Index 0 here must stay paired with the scan launcher, since the callback picks its
        // behavior from the number alone.
        ActivityResultContract scanContract = new ActivityResultContracts.OpenDocument();
        scanLauncher = registerForResult(new MainActivityCallback(this, 0), scanContract);
        ActivityResultContract contactsContract = new ActivityResultContracts.RequestPermission();
        contactsPermissionLauncher = registerForResult(new MainActivityCallback(this, 1), contactsContract);
        ActivityResultContract notificationContract = new ActivityResultContracts.RequestPermission();
        notificationPermissionLauncher = registerForResult(new MainActivityCallback(this, 2), notificationContract);
        ActivityResultContract singlePermissionContract = new ActivityResultContracts.RequestPermission();
        registerForResult(new MainActivityCallback(this, 3), singlePermissionContract);
        ActivityResultContract multiplePermissionContract = new ActivityResultContracts.RequestMultiplePermissions();
        registerForResult(new MainActivityCallback(this, 4), multiplePermissionContract);
        ActivityResultContract paymentContract = new ActivityResultContracts.StartActivityForResult();
        paymentLauncher = registerForResult(new MainActivityCallback(this, 5), paymentContract);
        ActivityResultContract resultContract = new ActivityResultContracts.StartActivityForResult();
        registerForResult(new MainResultCallback(12, this), resultContract);
        ActivityResultContract permissionsContract = new ActivityResultContracts.RequestMultiplePermissions();
        permissionLauncher = registerForResult(new MainActivityCallback(this, 6), permissionsContract);
        ActivityResultContract authContract = new ActivityResultContracts.StartActivityForResult();
        authLauncher = registerForResult(new MainActivityCallback(this, 7), authContract);
    }

    /**
     * Compares raw screen coordinates against the view's global visible rectangle, truncating them
     * to int, so 120.9 tests as 120. A view that is not shown never counts as touched, even if its
     * old rectangle would contain the point.
     */
    public static boolean isTouchInside(View view, float x, float y) {
        if (!view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect.contains((int) x, (int) y);
    }

    /**
     * Accepts a trimmed name of at least three characters that contains none of "@", "_", "/" or
     * "#" and is not one of the placeholder words, compared in lower case with the US locale.
     * Examples: "Agent 47" passes with two digits and a space, "abc1" fails with a digit and no
     * space, "Unit 1234" fails with four digits, and "User" fails as a placeholder.
     */
    public static boolean isValidDisplayName(String name) {
        String value = StringsKt.trim(name).toString();
        if (value.length() >= 3
                && !StringsKt.contains(value, "@", false)
                && !StringsKt.contains(value, "_", false)
                && !StringsKt.contains(value, "/", false)
                && !StringsKt.contains(value, "#", false)) {
            Locale locale = Locale.US;
            String lower = CodeHelpers.toLowerCaseWith(locale, value, locale);
            if (!SetsKt.setOf(new String[]{"username", "user name", "user", "name", "full name", "account", "customer"})
                    .contains(lower)) {
                int digits = 0;
                for (int index = 0; index < value.length(); index++) {
                    if (Character.isDigit(value.charAt(index))) {
                        digits++;
                    }
                }
                // Names with digits are only accepted when they also contain a space, and never more than two digits.
                if ((digits <= 0 || StringsKt.contains(value, " ", false)) && digits <= 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Any throwable from getQueryParameter becomes null, so callers can chain alias lookups.
     * Android throws for opaque URIs such as "WALLET:wid=X", whose part after the colon does not
     * start with a slash; such text then finds no parameters here and falls through to the
     * text-based parsing later in handleQrPayload.
     */
    public static String getQueryParamOrNull(
            Uri uri,
            String key
    ) {

        try {

            return uri.getQueryParameter(
                    key
            );
        } catch (Throwable e) {

            return null;
        }
    }

    /**
     * Both bounds are rounded to whole sp; the minimum is raised to 12 and the maximum to at least
     * minimum plus one. From API 26 the view autosizes uniformly in 1 sp steps; before that it
     * gets the unrounded maxSize as a fixed size. Example: 12.3 and 15.8 give 12 to 16; 10.0 and
     * 11.0 give 12 to 13.
     */
    public static void setAdaptiveTextSize(TextView view, float minSize, float maxSize) {
        int minSp = MathKt.roundToInt(minSize);
        if (minSp < 12) {
            minSp = 12;
        }
        int maxSp = MathKt.roundToInt(maxSize);
        int lowestMax = minSp + 1;
        if (maxSp < lowestMax) {
            maxSp = lowestMax;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            view.setAutoSizeTextTypeUniformWithConfiguration(minSp, maxSp, 1, TypedValue.COMPLEX_UNIT_SP);
            return;
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, maxSize);
    }

    /**
     * Returns the trimmed value only when it is non-blank and contains "@", otherwise the empty
     * string; this check alone filters a phone-number login identifier out of the email field.
     */
    public static String sanitizeEmail(String email) {
        String value = StringsKt.trim(email).toString();
        if (StringsKt.isBlank(value) || !StringsKt.contains(value, "@", false)) {
            return "";
        }
        return value;
    }

    /**
     * Keeps only the digits of the trimmed input and needs at least ten of them; a leading "+" on
     * the input is put back in front. Example: "+1 (555) 010-2030" gives eleven digits and returns
     * "+15550102030"; "555-0102" gives seven digits and returns the empty string.
     */
    public static String sanitizePhone(String phone) {
        String value = StringsKt.trim(phone).toString();
        if (!StringsKt.isBlank(value)) {
            StringBuilder builder = new StringBuilder();
            int length = value.length();
            for (int index = 0; index < length; index++) {
                char c = value.charAt(index);
                if (Character.isDigit(c)) {
                    builder.append(c);
                }
            }
            String digits = builder.toString();
            if (digits.length() >= 10) {
                if (StringUtils2.startsWithOptionalCase(value, "+", false)) {
                    return "+".concat(digits);
                }
                return digits;
            }
        }
        return "";
    }

    /**
     * Treats "n/a", "na" and "null" in any case, a lone "-" and an empty trimmed value as no name,
     * returning the empty string so isValidDisplayName rejects it.
     */
    public static String normalizeProfileName(String name) {
        String value = StringsKt.trim(name).toString();
        return value.length() == 0 || value.equalsIgnoreCase("n/a") || value.equalsIgnoreCase("na")
                || value.equalsIgnoreCase("null") || value.equals("-") ? "" : value;
    }

    /**
     * Divides the paise amount by 100.0 and formats it with the currency style of the en-IN
     * locale; 12345 paise is formatted as 123.45. A new NumberFormat is built on each call.
     */
    public static String formatRupees(long paise) {
        return NumberFormat.getCurrencyInstance(new Locale("en", "IN"))
                .format(paise / 100.0);
    }

    /**
     * The extra is a one-shot flag: removing it after scheduling the token refresh keeps a later
     * handling of the same Intent object, such as via getIntent, from scheduling again.
     */
    public final void handleFreshLoginIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("extra_fresh_login", false)) {
            SystemClock.elapsedRealtime();
            SessionRefresher.scheduleRefreshTokenIssue(this);
            intent.removeExtra("extra_fresh_login");
        }
    }

    /**
     * The extra is removed before the scroll is posted, and posting to homeScroll queues
     * MainActivityTask 3 on the UI thread instead of running it inside onCreate or onNewIntent.
     */
    public final void handleScrollToOffersIntent(Intent intent) {
        if (intent != null && intent.getBooleanExtra("scroll_to_home_offers", false)) {
            intent.removeExtra("scroll_to_home_offers");
            binding.homeScroll.post(new MainActivityTask(this, 3));
        }
    }

    /**
     * A null intent or a blank "login_gate_action" returns at once. Both extras are removed before
     * dispatch so the same intent is not acted on twice. "open_service" with a blank service id
     * does nothing, "login_only" prompts for login with no pending action, and any other action is
     * ignored.
     */
    public final void handleLoginGateIntent(Intent intent) {
        String action = intent == null
                ? null
                : intent.getStringExtra("login_gate_action");
        if (action == null) {
            action = "";
        }

        if (StringsKt.isBlank(action)) {
            return;
        }

        String serviceId = intent == null
                ? null
                : intent.getStringExtra("login_gate_service_id");
        if (serviceId == null) {
            serviceId = "";
        }

        if (intent != null) {
            intent.removeExtra("login_gate_action");
            intent.removeExtra("login_gate_service_id");
        }

        switch (action) {
            case "open_wallet" -> openWallet();
            case "open_service" -> {
                if (!StringsKt.isBlank(serviceId)) {
                    openService(serviceId);
                }
            }
            case "login_only" -> promptLogin(null);
            default -> {
            }
        }
    }

    /**
     * Tries the parsers in a fixed order and stops at the first one that yields a payload: a JSON
     * object, then URI query parameters (wallet-like ids first, then UPI ids, then any wallet id),
     * then prefix and pattern checks on the text. It then rejects a blank account, derives whether
     * an amount is preset, and opens PaySecurelyActivity in "wallet" or "upi" mode.
     */
    public final void handleQrPayload(String raw) {
        if (StringsKt.isBlank(raw)) {
            showToast("Invalid QR");
            return;
        }

        String clean = StringsKt.trim(raw).toString();
        // Starts as "upi" and switches to "wallet" only when the payload type is not "UPI",
        // compared ignoring case.
        String mode = "upi";
        QrPayload payload = null;

        // Only text that starts with "{" and ends with "}" is tried as JSON; a parse failure
        // leaves json null, so the same text moves on to the URI parsing.
        if (StringUtils2.startsWithOptionalCase(clean, "{", false) && clean.endsWith("}")) {
            JSONObject json;
            try {
                json = new JSONObject(clean);
            } catch (Throwable e) {
                json = null;
            }

            if (json != null) {
                // optString returns "" for a missing key, so each blank check moves to the next
                // alias: type then mode, am then amount, name then pn, and pa then upi then vpa.
                String jsonMode = json.optString("type");
                if (StringsKt.isBlank(jsonMode)) {
                    jsonMode = json.optString("mode");
                }
                String rawAmount = json.optString("am");
                if (StringsKt.isBlank(rawAmount)) {
                    rawAmount = json.optString("amount");
                }
                String jsonName = json.optString("name");
                if (StringsKt.isBlank(jsonName)) {
                    jsonName = json.optString("pn");
                }
                if (StringsKt.isBlank(jsonName)) {
                    jsonName = "Wallet User";
                }
                String upiIdValue = json.optString("pa");
                if (StringsKt.isBlank(upiIdValue)) {
                    upiIdValue = json.optString("upi");
                }
                if (StringsKt.isBlank(upiIdValue)) {
                    upiIdValue = json.optString("vpa");
                }

                // A UPI id wins over any wallet id in the same JSON. Blank amount and reference
                // become null, so the amount check later sees them as absent.
                if (!StringsKt.isBlank(upiIdValue)) {
                    String txnId = json.optString("tr");
                    if (StringsKt.isBlank(txnId)) {
                        txnId = json.optString("tid");
                    }
                    payload = new QrPayload(
                            "UPI",
                            jsonName,
                            upiIdValue,
                            StringsKt.isBlank(rawAmount) ? null : rawAmount,
                            StringsKt.isBlank(txnId) ? null : txnId
                    );
                } else {
                    String jsonWalletId = json.optString("wid");
                    if (StringsKt.isBlank(jsonWalletId)) {
                        jsonWalletId = json.optString("wallet_id");
                    }
                    if (StringsKt.isBlank(jsonWalletId)) {
                        jsonWalletId = json.optString("walletId");
                    }
                    if (StringsKt.isBlank(jsonWalletId)) {
                        jsonWalletId = json.optString("account");
                    }

                    if (!StringsKt.isBlank(jsonWalletId)) {
                        String uidValue = json.optString("uid");
                        if (StringsKt.isBlank(uidValue)) {
                            uidValue = json.optString("utick");
                        }
                        // When the JSON mode equals "upi" in any case, the type stays "UPI" even
                        // though the account came from a wallet key, so the payment below goes
                        // down the UPI path with that id as the UPI id.
                        payload = new QrPayload(
                                StringUtils2.equalsIgnoreCaseNullSafe(jsonMode, "upi") ? "UPI" : "Wallet",
                                jsonName,
                                jsonWalletId,
                                StringsKt.isBlank(rawAmount) ? null : rawAmount,
                                StringsKt.isBlank(uidValue) ? null : uidValue
                        );
                    }
                }
            }
        }

        // Labeled block: each "break parse" skips the remaining attempts once a payload is built,
        // or when a "WALLET:" record yields no id.
        parse:
        if (payload == null) {
            String decoded;
            try {
                // Percent-decoding the whole text first lets a fully encoded link, where "%3F"
                // stands for "?" and "%3D" for "=", be parsed as a URI with query parameters.
                decoded = Uri.decode(clean);
            } catch (Throwable e) {
                decoded = clean;
            }

            Uri uri;
            try {
                uri = Uri.parse(decoded);
            } catch (Throwable e) {
                uri = null;
            }

            if (uri != null) {
                // Wallet id aliases are tried in this order: wid, walletId, wallet_id, account,
                // wallet.
                String widForUri = getQueryParamOrNull(uri, "wid");
                if (widForUri == null) {
                    widForUri = getQueryParamOrNull(uri, "walletId");
                    if (widForUri == null) {
                        widForUri = getQueryParamOrNull(uri, "wallet_id");
                        if (widForUri == null) {
                            widForUri = getQueryParamOrNull(uri, "account");
                            if (widForUri == null) {
                                widForUri = getQueryParamOrNull(uri, "wallet");
                            }
                        }
                    }
                }

                String scheme = uri.getScheme();
                Locale locale = Locale.US;
                // A null scheme becomes "", so text with no scheme can only match through an id
                // that starts with "AKS".
                String schemeLower = CodeHelpers.toLowerCaseWith(locale, scheme == null ? "" : scheme, locale);
                boolean looksLikeAksWalletSchemeUri = schemeLower.equals("wallet")
                        || StringsKt.contains(schemeLower, "aks", false);
                boolean widLooksAks = widForUri != null && !StringsKt.isBlank(widForUri)
                        && StringUtils2.startsWithOptionalCase(widForUri.toUpperCase(locale), "AKS", false);

                if (widForUri != null && !StringsKt.isBlank(widForUri)
                        && (looksLikeAksWalletSchemeUri || widLooksAks)) {
                    String walletName = getQueryParamOrNull(uri, "name");
                    if (walletName == null) {
                        walletName = "";
                    }
                    String amount = getQueryParamOrNull(uri, "am");
                    if (amount == null) {
                        amount = getQueryParamOrNull(uri, "amount");
                    }
                    String reference = getQueryParamOrNull(uri, "uid");
                    if (reference == null) {
                        reference = getQueryParamOrNull(uri, "utick");
                        if (reference == null) {
                            reference = getQueryParamOrNull(uri, "txnId");
                        }
                    }
                    payload = new QrPayload(
                            "Wallet",
                            StringsKt.isBlank(walletName) ? "Wallet User" : walletName,
                            widForUri,
                            amount,
                            reference
                    );
                    break parse;
                }

                String upiId = getQueryParamOrNull(uri, "pa");
                if (upiId == null) {
                    upiId = getQueryParamOrNull(uri, "upi");
                    if (upiId == null) {
                        upiId = getQueryParamOrNull(uri, "vpa");
                    }
                }

                if (upiId != null && !StringsKt.isBlank(upiId)) {
                    String upiName = getQueryParamOrNull(uri, "pn");
                    if (upiName == null) {
                        upiName = getQueryParamOrNull(uri, "name");
                        if (upiName == null) {
                            upiName = "UPI User";
                        }
                    }
                    String amount = getQueryParamOrNull(uri, "am");
                    if (amount == null) {
                        amount = getQueryParamOrNull(uri, "amount");
                    }
                    String reference = getQueryParamOrNull(uri, "tr");
                    if (reference == null) {
                        reference = getQueryParamOrNull(uri, "tid");
                        if (reference == null) {
                            reference = getQueryParamOrNull(uri, "txnId");
                        }
                    }
                    payload = new QrPayload(
                            "UPI",
                            StringsKt.isBlank(upiName) ? "UPI User" : upiName,
                            upiId,
                            amount,
                            reference
                    );
                    break parse;
                }

                // Any other URI that still carries a wallet id, whatever its scheme, is taken as a
                // wallet payment.
                if (widForUri != null && !StringsKt.isBlank(widForUri)) {
                    String walletName = getQueryParamOrNull(uri, "name");
                    if (walletName == null) {
                        walletName = "";
                    }
                    String amount = getQueryParamOrNull(uri, "am");
                    if (amount == null) {
                        amount = getQueryParamOrNull(uri, "amount");
                    }
                    String reference = getQueryParamOrNull(uri, "uid");
                    if (reference == null) {
                        reference = getQueryParamOrNull(uri, "utick");
                        if (reference == null) {
                            reference = getQueryParamOrNull(uri, "txnId");
                        }
                    }
                    payload = new QrPayload(
                            "Wallet",
                            StringsKt.isBlank(walletName) ? "Wallet User" : walletName,
                            widForUri,
                            amount,
                            reference
                    );
                    break parse;
                }
            }

            // Fallback: plain payment links, "WALLET:" records and ids embedded in free text.
            if (!StringUtils2.startsWithOptionalCase(clean, "upi://pay", true)) {
                // Reached when the URI parsing found no usable parameters; the text is checked
                // here without percent-decoding.
                if (StringUtils2.startsWithOptionalCase(clean, "wallet://pay", true)) {
                    Uri payUri = Uri.parse(clean);
                    String walletId = payUri.getQueryParameter("wid");
                    if (walletId == null) {
                        walletId = payUri.getQueryParameter("walletId");
                    }
                    if (walletId != null) {
                        String walletName = payUri.getQueryParameter("name");
                        if (walletName == null) {
                            walletName = "";
                        }
                        String amount = payUri.getQueryParameter("am");
                        if (amount == null) {
                            amount = payUri.getQueryParameter("amount");
                        }
                        String reference = payUri.getQueryParameter("uid");
                        if (reference == null) {
                            reference = payUri.getQueryParameter("utick");
                        }
                        payload = new QrPayload(
                                "Wallet",
                                StringsKt.isBlank(walletName) ? "Wallet User" : walletName,
                                walletId,
                                amount,
                                reference
                        );
                    }
                } else if (StringUtils2.startsWithOptionalCase(clean, "WALLET:", true)) {
                    // The record after the first colon is split on ";" and every part is trimmed.
                    // Example: "WALLET:AKS1234567;am=20;name=Shop" has no "wid=" part, so the
                    // first part "AKS1234567" becomes the id, with amount "20", name "Shop" and no
                    // reference.
                    String source = StringsKt.substringAfter(clean, ":", "");
                    if (!StringsKt.isBlank(source)) {
                        List rawParts = StringsKt.split(source, new String[]{";"}, false, 0);
                        ArrayList<String> parts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rawParts, 10));
                        for (String part : (Iterable<String>) rawParts) {
                            parts.add(StringsKt.trim(part).toString());
                        }

                        String widPart = null;
                        for (String part : parts) {
                            if (StringUtils2.startsWithOptionalCase(part, "wid=", true)) {
                                widPart = part;
                                break;
                            }
                        }
                        String walletId;
                        if (widPart != null) {
                            // substringAfter with the part itself as fallback returns the text
                            // after the first "=", so "wid=X=Y" yields "X=Y".
                            walletId = StringsKt.substringAfter(widPart, "=", widPart);
                        } else {
                            walletId = (String) CollectionsKt.firstOrNull(parts);
                            if (walletId == null) {
                                break parse;
                            }
                        }

                        String amountPart = null;
                        for (String part : parts) {
                            if (StringUtils2.startsWithOptionalCase(part, "am=", true)) {
                                amountPart = part;
                                break;
                            }
                        }
                        String amount = amountPart != null
                                ? StringsKt.substringAfter(amountPart, "=", amountPart)
                                : null;

                        String namePart = null;
                        for (String part : parts) {
                            if (StringUtils2.startsWithOptionalCase(part, "name=", true)) {
                                namePart = part;
                                break;
                            }
                        }
                        String walletName;
                        if (namePart != null) {
                            String value = StringsKt.substringAfter(namePart, "=", namePart);
                            walletName = StringsKt.isBlank(value) ? "Wallet User" : value;
                        } else {
                            walletName = "Wallet User";
                        }

                        // Either "uid=" or "utick=" supplies the reference, whichever part comes
                        // first.
                        String uidPart = null;
                        for (String part : parts) {
                            if (StringUtils2.startsWithOptionalCase(part, "uid=", true)
                                    || StringUtils2.startsWithOptionalCase(part, "utick=", true)) {
                                uidPart = part;
                                break;
                            }
                        }
                        String uidValue = uidPart != null
                                ? StringsKt.substringAfter(uidPart, "=", uidPart)
                                : null;

                        payload = new QrPayload("Wallet", walletName, walletId, amount, uidValue);
                    }
                } else {
                    // The regular expression needs at least two id characters, "@", then at least
                    // two letters, and group() returns the whole match. Example: "pay
                    // shop.01@okbank now" yields "shop.01@okbank" with the default name "UPI
                    // User".
                    Pattern upiFallbackPattern = Pattern.compile("([a-zA-Z0-9._-]{2,})@([a-zA-Z]{2,})");
                    String upiInRaw = findFirstGroupValue(upiFallbackPattern, clean);
                    if (upiInRaw != null) {
                        payload = new QrPayload("UPI", "UPI User", upiInRaw, null, null);
                    } else {
                        // Case-insensitive "AKS" followed by at least six letters or digits,
                        // uppercased with the US locale. Example: "id aks12ab34" yields the
                        // account "AKS12AB34".
                        Pattern accountPattern = Pattern.compile(
                                "AKS[0-9A-Z]{6,}",
                                Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE
                        );
                        String walletInRaw = findFirstGroupValue(accountPattern, clean);
                        if (walletInRaw != null) {
                            Locale locale = Locale.US;
                            payload = new QrPayload(
                                    "Wallet",
                                    "Wallet User",
                                    CodeHelpers.toUpperCaseWith(locale, walletInRaw, locale),
                                    null,
                                    null
                            );
                        }
                    }
                }
            } else {
                Uri payUri = Uri.parse(clean);
                String upiId = payUri.getQueryParameter("pa");
                if (upiId != null) {
                    String upiName = payUri.getQueryParameter("pn");
                    if (upiName == null) {
                        upiName = "";
                    }
                    String upiAmount = payUri.getQueryParameter("am");
                    String upiTxn = payUri.getQueryParameter("tr");
                    String reference = upiTxn == null ? payUri.getQueryParameter("tid") : upiTxn;
                    payload = new QrPayload(
                            "UPI",
                            StringsKt.isBlank(upiName) ? "UPI User" : upiName,
                            upiId,
                            upiAmount,
                            reference
                    );
                }
            }
        }

        // No parser produced a payload, so the scan ends with a toast and nothing is opened.
        if (payload == null) {
            showToast("Only Wallet or UPI QR supported");
            return;
        }

        String account = payload.account;
        if (StringsKt.isBlank(account)) {
            showToast("Invalid QR account details");
            return;
        }

        String amount = payload.amount;
        String name = payload.name;
        // A missing amount is read as "", and only a number above zero counts as preset. "abc",
        // "0" and "-5" all leave the amount unlocked and the preset field empty.
        Double parsedAmount = StringsKt.toDoubleOrNull(StringsKt.trim(amount == null ? "" : amount).toString());
        boolean presetAmount = parsedAmount != null && parsedAmount > 0.0;

        if (!payload.type.equalsIgnoreCase("UPI")) {
            mode = "wallet";
        }

        if (mode.equals("wallet")) {
            // All whitespace is removed, so "AKS 123 456" becomes "AKS123456" before the
            // comparison with the own wallet id, which ignores case.
            String target = Pattern.compile("\\s+")
                    .matcher(StringsKt.trim(account).toString())
                    .replaceAll("");

            if (StringsKt.isBlank(target)) {
                showToast("Invalid wallet QR");
            } else if (target.equalsIgnoreCase(walletPrefs.getOrCreateWalletId())) {
                showToast("This is your own wallet QR code. Please pay from a different account.");
            } else {
                startActivity(buildPaySecurelyIntent(
                        mode,
                        StringsKt.isBlank(name) ? "Wallet User" : name,
                        target,
                        "",
                        presetAmount,
                        parsedAmount
                ));
            }
        } else {
            // The UPI path passes the account as read, without the whitespace removal used for
            // wallet ids, and leaves the wallet id empty.
            startActivity(buildPaySecurelyIntent(
                    mode,
                    StringsKt.isBlank(name) ? "UPI User" : name,
                    "",
                    payload.account,
                    presetAmount,
                    parsedAmount
            ));
        }
    }

    /**
     * Hides the soft keyboard for the window holding the search input; searchAndOpen and
     * clearSearchFocus call it once a search ends.
     */
    public final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
    }

    /**
     * Slides the panel fully off-screen to the offset from drawerHiddenTranslation over 220 ms and
     * fades the scrim over 180 ms; MainActivityTask 5 and 6 run once each animation ends.
     */
    public final void closeWalletPanel() {
        if (!walletPanelOpen) {
            return;
        }
        walletPanelOpen = false;
        binding.drawerPanel.animate().translationX(drawerHiddenTranslation()).setDuration(220L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new MainActivityTask(this, 5)).start();
        binding.drawerScrim.animate().alpha(0.0F).setDuration(180L)
                .withEndAction(new MainActivityTask(this, 6)).start();
    }

    /**
     * Sets the panel balance to a fixed placeholder string rather than the amount, and labels the
     * toggle with the "Show wallet balance" text through the translator.
     */
    public final void updateWalletLabels() {
        WalletHubClient hub = WalletHubClient.INSTANCE;
        binding.walletPanelBalance.setText(
                translateOnce(
                        hub,
                        "\u20b9 \u2022\u2022\u2022\u2022\u2022\u2022"
                )
        );
        binding.balanceToggle.setContentDescription(
                translateOnce(hub, "Show wallet balance")
        );
    }

    /**
     * Clears the drawable and hides both the QR image and its placeholder, so neither takes space
     * in the layout.
     */
    public final void clearWalletQr(String desc) {
        binding.walletQrImage.setImageDrawable(null);
        binding.walletQrImage.setVisibility(View.GONE);
        binding.walletQrPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Loads the same path into the large profile image, with MainActionTask 11 and 12 as
     * callbacks, and into the header avatar, with MainActionTask 13 and no second callback.
     */
    public final void loadProfileImage(String path) {
        ImageExecutor.load(new MainActionTask(this, 11), new MainActionTask(this, 12), binding.profileImage, path);
        ImageExecutor.load(new MainActionTask(this, 13), null, binding.headerAvatar, path);
    }

    public final String getProfileEmail() {
        String identifier = sessionPrefs.getString("last_identifier");
        if (identifier == null) {
            identifier = "";
        }
        String stored = sessionPrefs.getString("profile_email");
        String email = sanitizeEmail(stored == null ? "" : stored);
        if (StringsKt.isBlank(email)) {
            // A locally edited profile must not fall back to the login identifier.
            if (sessionPrefs.getFlag("profile_edited_locally")) {
                return "";
            }
            return sanitizeEmail(identifier);
        }
        return email;
    }

    /**
     * A missing name reads as "", and placeholder values are cleared by normalizeProfileName.
     */
    public final String getProfileName() {
        String name = sessionPrefs.getString("profile_name");
        return normalizeProfileName(name == null ? "" : name);
    }

    /**
     * Same fallback rule as getProfileEmail, using sanitizePhone. A ten-digit login identifier
     * becomes the phone when none is stored and the profile has not been edited locally.
     */
    public final String getProfilePhone() {
        String identifier = sessionPrefs.getString("last_identifier");
        if (identifier == null) {
            identifier = "";
        }
        String stored = sessionPrefs.getString("profile_phone");
        String phone = sanitizePhone(stored == null ? "" : stored);
        if (StringsKt.isBlank(phone)) {
            if (sessionPrefs.getFlag("profile_edited_locally")) {
                return "";
            }
            return sanitizePhone(identifier);
        }
        return phone;
    }

    /**
     * Passes the label and MainActionTask 16 to ActionTask2 and gates the result behind login.
     */
    public final void requestHistoryAccess() {
        runIfLoggedIn(new ActionTask2(this, "History access", new MainActionTask(this, 16), 6));
    }

    /**
     * The previous pending action, if any, is replaced; AuthActivity starts with
     * "extra_return_result_only" set, and its result comes back through authLauncher.
     */
    public final void promptLogin(Action action) {
        pendingAction = action;
        Intent intent = new Intent(this, AuthActivity.class).putExtra("extra_return_result_only", true);
        authLauncher.launch(intent);
    }

    /**
     * On API 33 and above, without POST_NOTIFICATIONS granted, this asks for the permission
     * through notificationPermissionLauncher. NotificationActivity is started in every case, right
     * after the request is launched.
     */
    public final void openNotifications() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            if (sdk < 33) {
                NotificationHelper.refreshNotifications(this);
                showToast("Notifications enabled");
            } else if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                NotificationHelper.refreshNotifications(this);
                showToast("Notifications already enabled");
            } else {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        startActivity(new Intent(this, NotificationActivity.class));
    }

    /**
     * Travel ids are matched in lower case with the US locale and only show a coming-soon toast
     * without asking for login. Every other id goes to WalletUiTask 1 behind the login gate.
     */
    public final void openService(String serviceId) {
        Set travelServices = SetsKt.setOf(new String[]{"bus", "flight", "train", "hotel"});
        String lower = serviceId.toLowerCase(Locale.US);
        if (travelServices.contains(lower)) {
            showTravelComingSoon(serviceId);
            return;
        }
        runIfLoggedIn(new ActionTask2(this, "Service payment", new WalletUiTask(1, this, serviceId), 6));
    }

    /**
     * Hands MainActionTask 1 to ActionTask2 under the "Wallet access" label, so it runs only for a
     * logged-in session or after login.
     */
    public final void openWallet() {
        runIfLoggedIn(new ActionTask2(this, "Wallet access", new MainActionTask(this, 1), 6));
    }

    /**
     * Works from the name shown in nameText, not from the stored profile. Two or more words give
     * the first letters of the first two; one word gives its first two letters or digits.
     * Examples: "green field" gives "GF", "x-ray" gives "XR" from the cleaned "xray", and a blank
     * name or "!" leaves "AK".
     */
    public final void updateAvatarInitials() {
        CharSequence text = binding.nameText.getText();
        String current = text != null ? text.toString() : null;
        String name = StringsKt.trim(current == null ? "" : current).toString();

        String initials = "AK";

        if (!StringsKt.isBlank(name)) {

            List<String> parts = new ArrayList<>();
            for (String part : Pattern.compile("\\s+").split(name, -1)) {
                if (!StringsKt.isBlank(part)) {
                    parts.add(part);
                }
            }

            if (parts.size() >= 2) {

                initials = "" + Character.toUpperCase(parts.get(0).charAt(0))
                        + Character.toUpperCase(parts.get(1).charAt(0));

            } else {

                StringBuilder clean = new StringBuilder();

                for (int index = 0; index < name.length(); index++) {
                    char c = name.charAt(index);
                    if (Character.isLetterOrDigit(c)) {
                        clean.append(c);
                    }
                }

                String cleanValue = clean.toString();

                if (cleanValue.length() >= 2) {
                    Locale locale = Locale.US;
                    initials = CodeHelpers.toUpperCaseWith(locale, StringsKt.take(cleanValue, 2), locale);
                } else if (cleanValue.length() == 1) {
                    Locale locale = Locale.US;
                    initials = CodeHelpers.toUpperCaseWith(locale, cleanValue, locale);
                }
            }
        }

        binding.initialsText.setText(initials);
    }

    /**
     * Signed-out sessions and non-user roles refresh the UI from local data only, and a missing
     * role counts as USER. A user account starts a new thread for MainActivityTask 4 on each call,
     * and onResume calls this every time.
     */
    public final void loadUserData() {
        if (!sessionPrefs.getFlag("logged_in")) {
            refreshProfileUi();
            return;
        }

        UserRole role = sessionPrefs.getRole();
        if ((role == null ? UserRole.USER : role) != UserRole.USER) {
            refreshProfileUi();
            return;
        }

        // Only user accounts fetch the profile from the server.
        new Thread(new MainActivityTask(this, 4)).start();
    }

    /**
     * Called from onCreate and again from onResume, so the texts are passed through the translator
     * each time the screen returns; the rewards button stays hidden.
     */
    public final void updateRewardsBanner() {
        WalletHubClient hub = WalletHubClient.INSTANCE;
        binding.rewardsTitle.setText(
                translateOnce(
                        hub,
                        "Rewards for Every Payment"
                )
        );
        binding.rewardsSubtitle.setText(
                translateOnce(
                        hub,
                        "Pay, earn and explore your rewards"
                )
        );
        binding.rewardsButton.setVisibility(View.GONE);
    }

    /**
     * Merges bills and wallet transactions into one list. Each source has its own try, so a
     * failure in one still shows the other, and items added before a failure are kept. Both
     * sources fall back to a default title when theirs is blank.
     */
    public final void loadRecentActivity() {
        WalletHubClient hub = WalletHubClient.INSTANCE;
        ArrayList<TransactionItem> recent = new ArrayList<>();
        try {
            for (RawBiller bill : (List<RawBiller>) new BillFetcher(this, 1).load()) {
                long time = bill.dateMillis;
                String title = bill.operatorName;
                if (StringsKt.isBlank(title)) {
                    title = bill.title;
                    if (StringsKt.isBlank(title)) {
                        title = "Service payment";
                    }
                }
                ArrayList<String> details = new ArrayList<>();
                // Only non-blank values are joined, so a bill with status "SUCCESS" and a blank
                // account gets the subtitle "SUCCESS" with no separator.
                for (Object value : CollectionsKt.listOf(new String[]{bill.status, bill.account})) {
                    if (!StringsKt.isBlank((String) value)) {
                        details.add((String) value);
                    }
                }
                String subtitle = CollectionUtils2.joinToString(details, " \u2022 ", null, 62);
                recent.add(new TransactionItem(time, title, subtitle, formatRupees(bill.amountPaise)));
            }
        } catch (Throwable ignored) {
        }
        try {
            for (WalletTxn txn : (List<WalletTxn>) new WalletTransactionStore(this).loadTransactions()) {
                long time = txn.createdAt;
                String title = txn.partyName;
                if (StringsKt.isBlank(title)) {
                    title = "Wallet payment";
                }
                ArrayList<String> details = new ArrayList<>();
                for (Object value : CollectionsKt.listOf(new String[]{txn.status, txn.type})) {
                    if (!StringsKt.isBlank((String) value)) {
                        details.add((String) value);
                    }
                }
                String subtitle = CollectionUtils2.joinToString(details, " \u2022 ", null, 62);
                recent.add(new TransactionItem(time, title, subtitle, formatRupees(txn.amountPaise)));
            }
        } catch (Throwable ignored) {
        }
        // Sorted with SortKeyComparator 17, and only the first three items are kept.
        List limited = CollectionUtils2.take(3, CollectionsKt.sortedWith(recent, new SortKeyComparator(17)));
        // Rows are removed before rebuilding, so repeated calls do not add duplicate rows.
        binding.recentList.removeAllViews();

        if (limited.isEmpty()) {
            binding.recentSection.setVisibility(View.GONE);
            return;
        }

        binding.recentSection.setVisibility(View.VISIBLE);

        for (TransactionItem item : (List<TransactionItem>) limited) {
            LayoutInflater inflater = getLayoutInflater();
            View row = inflater.inflate(R.layout.item_home_transaction, binding.recentList, false);

            TextView title = row.findViewById(R.id.textTransactionTitle);
            title.setText(translateOnce(hub, item.title));

            TextView subtitle = row.findViewById(R.id.textTransactionSubtitle);
            subtitle.setText(translateOnce(hub, item.subtitle));

            TextView amount = row.findViewById(R.id.textTransactionAmount);
            amount.setText(translateOnce(hub, item.amount));

            // Every row gets the same HomeActionListener 29, so a tap does not depend on which
            // transaction was tapped.
            row.setOnClickListener(new HomeActionListener(this, 29));

            binding.recentList.addView(row);
        }
    }

    /**
     * Returns early while binding is unset, and a null sessionPrefs counts as signed out. The
     * amount is shown only for a logged-in user role with balanceVisible set, but the eye icon
     * follows balanceVisible for every session.
     */
    public final void updateWalletBalanceView() {
        if (binding == null) {
            return;
        }

        boolean validUser;
        if (sessionPrefs != null && sessionPrefs.getFlag("logged_in")) {
            UserRole role = sessionPrefs.getRole();
            validUser = (role == null ? UserRole.USER : role) == UserRole.USER;
        } else {
            validUser = false;
        }

        binding.walletBalanceText.setText(
                validUser && balanceVisible
                        ? formatRupees(walletBalance)
                        : "\u2022\u2022\u2022\u2022\u2022\u2022"
        );

        binding.balanceEyeIcon.setImageResource(
                balanceVisible
                        ? R.drawable.ic_eye_open
                        : R.drawable.ic_eye_closed
        );

        // Signed-out and non-user sessions get the login description whatever balanceVisible
        // holds.
        String desc = !validUser
                ? "Login to view wallet balance"
                : balanceVisible
                ? "Hide wallet balance"
                : "Show wallet balance";

        binding.balanceEyeIcon.setContentDescription(
                translateOnce(
                        WalletHubClient.INSTANCE,
                        desc
                )
        );
    }

    /**
     * Contacts and location are requested only on the first call ever, and the flag is saved
     * before asking, so a denied or dismissed request is not repeated. Both location permissions
     * are added only when neither is granted. Notifications are requested on every call on API 33
     * and above while missing. With nothing to ask, the notifications are refreshed directly;
     * otherwise the list goes to PostedTask 27 on the root view's queue.
     */
    public final void requestAppPermissions() {
        SharedPreferences sharedPreferences = getSharedPreferences("permission_prefs", 0);
        ArrayList<String> permissions = new ArrayList<>();
        if (!sharedPreferences.getBoolean("initial_permissions_requested", false)) {
            sharedPreferences.edit().putBoolean("initial_permissions_requested", true).apply();
            if (ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") != 0) {
                permissions.add("android.permission.READ_CONTACTS");
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                permissions.add("android.permission.ACCESS_FINE_LOCATION");
                permissions.add("android.permission.ACCESS_COARSE_LOCATION");
            }
        }
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
            permissions.add("android.permission.POST_NOTIFICATIONS");
        }
        if (permissions.isEmpty()) {
            NotificationHelper.refreshNotifications(this);
            return;
        }
        binding.root.post(new PostedTask(27, this, permissions));
    }

    /**
     * Hands MainActionTask 10 to ActionTask2 under the "Scan and pay" label and gates it behind
     * login.
     */
    public final void requestScanAndPay() {
        runIfLoggedIn(new ActionTask2(this, "Scan and pay", new MainActionTask(this, 10), 6));
    }

    /**
     * The action is not run here; it is wrapped in WalletUiTask 0 and given to the prompt with
     * lockManager and ActivityAction 0.
     */
    public final void requireBiometricThen(Action action) {
        BiometricPrompts.show(
                this,
                "Unlock Wallet",
                "Use fingerprint, face or phone screen-lock PIN",
                lockManager,
                new WalletUiTask(0, this, action),
                new ActivityAction(this, 0)
        );
    }

    /**
     * A view without layout params is left unchanged. The dp size goes through dp(), so 40 dp at
     * density 2.75 gives 110 px for both width and height.
     */
    public final void setSquareSize(View view, int sizeDp) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        int sizePx = dp(sizeDp);
        params.width = sizePx;
        params.height = sizePx;
        view.setLayoutParams(params);
    }

    /**
     * When logged in, the action runs at once on the caller's thread; otherwise it is kept as
     * pendingAction while the auth screen opens.
     */
    public final void runIfLoggedIn(Action action) {
        if (sessionPrefs.getFlag("logged_in")) {
            action.invoke();
            return;
        }
        promptLogin(action);
    }

    /**
     * Lowercases the trimmed query with the root locale and keeps the route with the highest
     * positive matchScore. A route must score strictly higher to replace the current best, so on a
     * tie the one earlier in buildSearchIndex wins; "history" appears in both "All History" and
     * "Financial Services", and equal scores would pick "All History".
     */
    public final void searchAndOpen(String query) {
        String value = StringsKt.trim(query).toString().toLowerCase(Locale.ROOT);

        if (value.length() == 0) {
            showToast("Type something to search");
            return;
        }

        SearchRoute best = null;
        int bestScore = 0;
        for (SearchRoute route : (List<SearchRoute>) buildSearchIndex()) {
            int score = route.matchScore(value);
            if (score > 0 && (best == null || bestScore < score)) {
                best = route;
                bestScore = score;
            }
        }

        if (best == null) {
            // The toast shows the query as typed, not the lowercased form used for matching.
            showToast("No result found for \"" + query + "\"");
            return;
        }

        // The route runs first; then the popup closes, the field is cleared and loses focus, and
        // the keyboard is hidden.
        best.action.invoke();
        showToast("Opening: ".concat(best.label));
        dismissSuggestionWindow();
        clearSearchFocus();
        hideKeyboard();
    }

    /**
     * Only a touch-down while searchActive is set is examined, and super is called in every case,
     * so the touch still reaches its target.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (searchActive && event.getAction() == MotionEvent.ACTION_DOWN) {
            boolean insideSearch = isTouchInside(binding.searchBar, event.getRawX(), event.getRawY())
                    || isTouchInside(binding.clearSearchButton, event.getRawX(), event.getRawY());
            boolean insideButton = isTouchInside(binding.searchButton, event.getRawX(), event.getRawY());
            boolean insidePopup = false;
            ListPopupWindow popup = suggestionWindow;
            if (popup != null) {
                ListView listView;
                insidePopup = popup.isShowing() && (listView = popup.getListView()) != null
                        && isTouchInside(listView, event.getRawX(), event.getRawY());
            }
            // A tap outside the search field, its buttons and the suggestion list ends the search.
            if (!insideSearch && !insideButton && !insidePopup) {
                clearSearchFocus();
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise the action runs on the
     * UI thread wrapped in ActivityGuardedRunnable 0 together with this activity.
     */
    public final void runOnUi(Action action) {
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(new ActivityGuardedRunnable(0, action, this));
        }
    }

    /**
     * Queues PostedTask 28 with the target view on homeScroll instead of scrolling at once.
     */
    public final void scrollToView(View view) {
        binding.homeScroll.post(new PostedTask(28, view, this));
    }

    /**
     * Wires the header, drawer and login controls, makes the QR image neither clickable nor
     * focusable, and ends with updateAuthButton so the login label matches the session.
     */
    public final void bindClickListeners() {
        binding.headerAvatar.setOnClickListener(new MainClickListener(this, 2));
        binding.drawerCloseIcon.setOnClickListener(new MainClickListener(this, 15));
        binding.drawerScrim.setOnClickListener(new MainClickListener(this, 16));
        binding.drawerWalletText.setOnClickListener(new MainClickListener(this, 17));
        binding.drawerSecurityText.setOnClickListener(new MainClickListener(this, 18));
        binding.drawerHistoryText.setOnClickListener(new MainClickListener(this, 19));
        binding.drawerNotificationsText.setOnClickListener(new MainClickListener(this, 20));
        binding.drawerHelpText.setOnClickListener(new MainClickListener(this, 21));
        binding.drawerSettingsText.setOnClickListener(new MainClickListener(this, 22));
        binding.drawerProfileText.setOnClickListener(new MainClickListener(this, 23));
        binding.drawerAboutText.setOnClickListener(new MainClickListener(this, 4));
        binding.drawerHomeText.setOnClickListener(new MainClickListener(this, 5));
        binding.loginButton.setOnClickListener(new MainClickListener(this, 6));
        binding.drawerShareIcon.setOnClickListener(new MainClickListener(this, 7));
        binding.drawerCopyIcon.setOnClickListener(new MainClickListener(this, 8));
        binding.drawerEditIcon.setOnClickListener(new MainClickListener(this, 9));
        binding.walletQrImage.setClickable(false);
        binding.walletQrImage.setFocusable(false);
        binding.balanceToggle.setOnClickListener(new MainClickListener(this, 10));
        binding.profileImage.setOnClickListener(new MainClickListener(this, 11));
        binding.drawerQrIcon.setOnClickListener(new MainClickListener(this, 12));
        binding.headerMenuButton.setOnClickListener(new MainClickListener(this, 13));
        updateAuthButton();
    }

    /**
     * Clears the profile image, puts a fixed drawable in the header avatar, recomputes the
     * initials and shows them in its place.
     */
    public final void showDefaultAvatar() {
        binding.profileImage.setImageDrawable(null);
        binding.headerAvatar.setImageResource(2131231174);
        updateAvatarInitials();
        binding.initialsText.setVisibility(View.VISIBLE);
    }

    public final void showToast(String message) {
        EdgeSupport.showToast(this, message, null, 12);
    }

    /**
     * Matches the service id in lower case with the US locale. "Bus" gives "Bus booking coming
     * soon", and any id not listed gives "Travel services coming soon".
     */
    public final void showTravelComingSoon(String serviceName) {
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, serviceName, locale);
        String label;
        switch (lower) {
            case "flight":
                label = "Flight booking";
                break;
            case "bus":
                label = "Bus booking";
                break;
            case "hotel":
                label = "Hotel booking";
                break;
            case "train":
                label = "Train booking";
                break;
            default:
                label = "Travel services";
                break;
        }
        showToast(label.concat(" coming soon"));
    }

    /**
     * Returns the panel width, negated for left-to-right layouts and positive for right-to-left,
     * so the panel moves fully off the start edge. A 300 px panel gives -300 in LTR; before layout
     * the width is 0.
     */
    public final float drawerHiddenTranslation() {
        float width = binding.drawerPanel.getWidth();
        return width * (binding.drawerPanel.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 1.0F : -1.0F);
    }

    public final void updateSearchHint() {
        binding.searchInput.setHint(translateOnce(WalletHubClient.INSTANCE, "Search payments & services"));
    }

    /**
     * A non-blank URL argument is loaded straight away. Without one, a local file for the account
     * comes first, then the stored "remote_" URL for the same identifier, and the default avatar
     * only when neither exists.
     */
    public final void loadAvatar(
            String profileImageUrl
    ) {

        String identifier = getIdentifierKey();

        String remoteUrl = profileImageUrl == null ? "" : profileImageUrl;

        if (StringsKt.isBlank(remoteUrl)) {
            remoteUrl = profileImageStore.prefs.getString("remote_".concat(WalletPrefs.encodeKey(identifier)), null);
            if (remoteUrl == null) {
                remoteUrl = "";
            }
        }

        if (!StringsKt.isBlank(profileImageUrl == null ? "" : profileImageUrl)
                && !StringsKt.isBlank(remoteUrl)) {

            loadProfileImage(remoteUrl);

            return;
        }

        String localPath = profileImageStore.getLocal(identifier);

        if (tryLoadAvatar(localPath != null ? localPath : "")) {

            return;
        }

        if (StringsKt.isBlank(remoteUrl)) {

            showDefaultAvatar();
            return;
        }

        loadProfileImage(remoteUrl);
    }

    /**
     * Needs a logged-in session and a stored pending path, and retries at most once per five
     * minutes per identifier. A last attempt four minutes ago returns early. The attempt time is
     * saved before the thread starts, so quick repeated onResume calls do not start parallel
     * uploads.
     */
    public final void retryPendingProfileUpload() {

        if (!sessionPrefs.getFlag("logged_in")) {

            return;
        }

        String identifier = getIdentifierKey();

        String pendingLocalPath =
                profileImageStore.prefs.getString("pending_".concat(WalletPrefs.encodeKey(identifier)), null);

        if (pendingLocalPath == null) {

            return;
        }

        long now = System.currentTimeMillis();

        long lastAttempt =
                profileImageStore.prefs.getLong("pending_attempt_".concat(WalletPrefs.encodeKey(identifier)), 0L);

        long minRetryDelay = 5L * 60L * 1000L;

        if (now - lastAttempt < minRetryDelay) {

            return;
        }

        profileImageStore.putPendingAttempt(identifier, now);

        // DispatchTask2 index 7 gets the activity, the pending local path and the identifier and
        // runs on a new thread.
        new Thread(new DispatchTask2((Object) this, (Object) pendingLocalPath, (Object) identifier, 7)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first because nearly every later step reads the session. A logged-in session
        // starts a non-daemon "app-start-refresh" thread running SessionCleanupAction on the
        // application context.
        sessionPrefs = new TokenStore(this, 1);
        if (sessionPrefs.getFlag("logged_in")) {
            Context applicationContext = getApplicationContext();
            ThreadsKt.thread(true, false, null, "app-start-refresh", -1, new SessionCleanupAction(applicationContext, 1));
        }

        // Inflated without a parent; the block below looks up each required child, and missingId
        // always holds the last id tried so the error can name it.
        View view = getLayoutInflater().inflate(2131492949, null, false);
        MainBinding created = null;
        int missingId;
        lookup:
        {
            missingId = 2131296337;
            TextView rewardsButton = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (rewardsButton == null) break lookup;
            missingId = 2131296429;
            FrameLayout bannerFrame = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
            if (bannerFrame == null) break lookup;
            missingId = 2131296586;
            TextView drawerHomeText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerHomeText == null) break lookup;
            missingId = 2131296587;
            TextView versionText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (versionText == null) break lookup;
            missingId = 2131296588;
            TextView balanceToggle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (balanceToggle == null) break lookup;
            missingId = 2131296589;
            ImageView drawerEditIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (drawerEditIcon == null) break lookup;
            missingId = 2131296590;
            TextView emailText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (emailText == null) break lookup;
            missingId = 2131296591;
            TextView drawerProfileText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerProfileText == null) break lookup;
            missingId = 2131296592;
            TextView drawerWalletText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerWalletText == null) break lookup;
            missingId = 2131296593;
            TextView drawerHistoryText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerHistoryText == null) break lookup;
            missingId = 2131296594;
            TextView loginButton = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (loginButton == null) break lookup;
            missingId = 2131296595;
            TextView phoneText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (phoneText == null) break lookup;
            missingId = 2131296596;
            TextView drawerSecurityText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerSecurityText == null) break lookup;
            missingId = 2131296597;
            ImageView drawerQrIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (drawerQrIcon == null) break lookup;
            missingId = 2131296598;
            FrameLayout avatarFrame = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
            if (avatarFrame == null) break lookup;
            missingId = 2131296599;
            ShapeableImageView profileImage = (ShapeableImageView) ViewFinder.findChildViewById(view, missingId);
            if (profileImage == null) break lookup;
            missingId = 2131296600;
            TextView initialsText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (initialsText == null) break lookup;
            missingId = 2131296601;
            LinearLayout walletQrPlaceholder = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (walletQrPlaceholder == null) break lookup;
            missingId = 2131296602;
            ImageView drawerShareIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (drawerShareIcon == null) break lookup;
            missingId = 2131296603;
            ImageView drawerCopyIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (drawerCopyIcon == null) break lookup;
            missingId = 2131296604;
            TextView drawerNotificationsText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerNotificationsText == null) break lookup;
            missingId = 2131296605;
            TextView drawerHelpText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerHelpText == null) break lookup;
            missingId = 2131296606;
            TextView drawerAboutText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerAboutText == null) break lookup;
            missingId = 2131296607;
            TextView nameText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (nameText == null) break lookup;
            missingId = 2131296608;
            ImageView logoutIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (logoutIcon == null) break lookup;
            missingId = 2131296609;
            TextView drawerSettingsText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (drawerSettingsText == null) break lookup;
            missingId = 2131296610;
            TextView walletPanelBalance = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (walletPanelBalance == null) break lookup;
            missingId = 2131296611;
            TextView walletIdText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (walletIdText == null) break lookup;
            missingId = 2131296612;
            if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296613;
            ImageView walletQrImage = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (walletQrImage == null) break lookup;
            missingId = 2131296677;
            LinearLayout linkedAccountsRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (linkedAccountsRow == null) break lookup;
            missingId = 2131296678;
            LinearLayout allHistoryRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (allHistoryRow == null) break lookup;
            missingId = 2131296679;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296680;
            TextView electricityLink = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (electricityLink == null) break lookup;
            missingId = 2131296681;
            LinearLayout rewardsRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (rewardsRow == null) break lookup;
            missingId = 2131296682;
            LinearLayout aboutRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (aboutRow == null) break lookup;
            missingId = 2131296750;
            if (ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296752;
            LinearLayout focusHolder = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (focusHolder == null) break lookup;
            missingId = 2131296788;
            TextView referText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (referText == null) break lookup;
            missingId = 2131296790;
            ImageView balanceEyeIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (balanceEyeIcon == null) break lookup;
            missingId = 2131296791;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296792;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296793;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296794;
            if ((ConstraintLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296795;
            if (ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296796;
            TextView greetingText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (greetingText == null) break lookup;
            missingId = 2131296797;
            View headerDivider = ViewFinder.findChildViewById(view, missingId);
            if (headerDivider == null) break lookup;
            missingId = 2131296798;
            LinearLayout drawerHeader = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (drawerHeader == null) break lookup;
            missingId = 2131296799;
            LinearLayout shareRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (shareRow == null) break lookup;
            missingId = 2131296800;
            LinearLayout rewardsMenuRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (rewardsMenuRow == null) break lookup;
            missingId = 2131296801;
            LinearLayout aboutMenuRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (aboutMenuRow == null) break lookup;
            missingId = 2131296802;
            LinearLayout recentSection = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (recentSection == null) break lookup;
            missingId = 2131296803;
            LinearLayout recentList = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (recentList == null) break lookup;
            missingId = 2131296804;
            TextView helpText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (helpText == null) break lookup;
            missingId = 2131296805;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296806;
            TextView walletBalanceText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (walletBalanceText == null) break lookup;
            missingId = 2131296807;
            LinearLayout accountsRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (accountsRow == null) break lookup;
            missingId = 2131296808;
            if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131296864;
            ShapeableImageView headerAvatar = (ShapeableImageView) ViewFinder.findChildViewById(view, missingId);
            if (headerAvatar == null) break lookup;
            missingId = 2131296866;
            ScrollView homeScroll = (ScrollView) ViewFinder.findChildViewById(view, missingId);
            if (homeScroll == null) break lookup;
            missingId = 2131296944;
            LinearLayout navHistory = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (navHistory == null) break lookup;
            missingId = 2131296945;
            LinearLayout navScan = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (navScan == null) break lookup;
            missingId = 2131296946;
            LinearLayout navWallet = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (navWallet == null) break lookup;
            missingId = 2131296947;
            LinearLayout navSettings = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (navSettings == null) break lookup;
            missingId = 2131296948;
            LinearLayout navSupport = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (navSupport == null) break lookup;
            missingId = 2131296949;
            if ((ImageView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297005;
            TextView notificationBadge = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (notificationBadge == null) break lookup;
            missingId = 2131297006;
            ImageView notificationIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (notificationIcon == null) break lookup;
            missingId = 2131297007;
            FrameLayout servicesButton = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
            if (servicesButton == null) break lookup;
            missingId = 2131297017;
            TextView rewardsSubtitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (rewardsSubtitle == null) break lookup;
            missingId = 2131297020;
            LinearLayout viewAllServices = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (viewAllServices == null) break lookup;
            missingId = 2131297021;
            TextView rewardsTitle = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (rewardsTitle == null) break lookup;
            missingId = 2131297267;
            LinearLayout offersRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (offersRow == null) break lookup;
            missingId = 2131297269;
            if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297270;
            TextView servicesHubText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (servicesHubText == null) break lookup;
            missingId = 2131297329;
            FrameLayout headerMenuButton = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
            if (headerMenuButton == null) break lookup;
            missingId = 2131297330;
            if ((ImageView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297340;
            ImageView clearSearchButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (clearSearchButton == null) break lookup;
            missingId = 2131297341;
            FrameLayout searchBar = (FrameLayout) ViewFinder.findChildViewById(view, missingId);
            if (searchBar == null) break lookup;
            missingId = 2131297342;
            ImageView searchButton = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (searchButton == null) break lookup;
            missingId = 2131297343;
            EditText searchInput = (EditText) ViewFinder.findChildViewById(view, missingId);
            if (searchInput == null) break lookup;
            missingId = 2131297378;
            LinearLayout payAnyoneTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (payAnyoneTile == null) break lookup;
            missingId = 2131297379;
            LinearLayout mobileRechargeTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (mobileRechargeTile == null) break lookup;
            missingId = 2131297380;
            LinearLayout historyTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (historyTile == null) break lookup;
            missingId = 2131297381;
            LinearLayout profileTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (profileTile == null) break lookup;
            missingId = 2131297382;
            LinearLayout securityTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (securityTile == null) break lookup;
            missingId = 2131297383;
            LinearLayout bankTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (bankTile == null) break lookup;
            missingId = 2131297384;
            LinearLayout walletTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (walletTile == null) break lookup;
            missingId = 2131297386;
            LinearLayout securitySettingsTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (securitySettingsTile == null) break lookup;
            missingId = 2131297393;
            LinearLayout upiTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (upiTile == null) break lookup;
            missingId = 2131297408;
            ImageView drawerCloseIcon = (ImageView) ViewFinder.findChildViewById(view, missingId);
            if (drawerCloseIcon == null) break lookup;
            missingId = 2131297409;
            LinearLayout drawerMenuList = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (drawerMenuList == null) break lookup;
            missingId = 2131297410;
            if (ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297411;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297412;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297413;
            LinearLayout drawerContent = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (drawerContent == null) break lookup;
            missingId = 2131297414;
            LinearLayout drawerPanel = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (drawerPanel == null) break lookup;
            missingId = 2131297415;
            View drawerScrim = ViewFinder.findChildViewById(view, missingId);
            if (drawerScrim == null) break lookup;
            missingId = 2131297416;
            ScrollView drawerScroll = (ScrollView) ViewFinder.findChildViewById(view, missingId);
            if (drawerScroll == null) break lookup;
            missingId = 2131297535;
            TextView primaryHeadline = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (primaryHeadline == null) break lookup;
            missingId = 2131297536;
            if ((LinearLayout) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297538;
            TextView secondaryHeadline = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (secondaryHeadline == null) break lookup;
            missingId = 2131297539;
            TextView taglineText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (taglineText == null) break lookup;
            missingId = 2131297615;
            LinearLayout mobileServiceTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (mobileServiceTile == null) break lookup;
            missingId = 2131297616;
            LinearLayout electricityServiceTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (electricityServiceTile == null) break lookup;
            missingId = 2131297617;
            LinearLayout creditCardServiceTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (creditCardServiceTile == null) break lookup;
            missingId = 2131297618;
            LinearLayout financialServicesRow = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (financialServicesRow == null) break lookup;
            missingId = 2131297619;
            if ((TextView) ViewFinder.findChildViewById(view, missingId) == null) break lookup;
            missingId = 2131297620;
            LinearLayout dthServiceTile = (LinearLayout) ViewFinder.findChildViewById(view, missingId);
            if (dthServiceTile == null) break lookup;
            missingId = 2131297621;
            TextView giftCardText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (giftCardText == null) break lookup;
            missingId = 2131297635;
            TextView footerText = (TextView) ViewFinder.findChildViewById(view, missingId);
            if (footerText == null) break lookup;

            // Reached only when every lookup above found its view; the root is the inflated view
            // cast to ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) view;
            created = new MainBinding(root, rewardsButton, bannerFrame, drawerHomeText, versionText,
                    balanceToggle, drawerEditIcon, emailText, drawerProfileText, drawerWalletText,
                    drawerHistoryText, loginButton, phoneText, drawerSecurityText, drawerQrIcon, avatarFrame,
                    profileImage, initialsText, walletQrPlaceholder, drawerShareIcon, drawerCopyIcon,
                    drawerNotificationsText, drawerHelpText, drawerAboutText, nameText, logoutIcon,
                    drawerSettingsText, walletPanelBalance, walletIdText, walletQrImage, linkedAccountsRow,
                    allHistoryRow, electricityLink, rewardsRow, aboutRow, focusHolder, referText,
                    balanceEyeIcon, greetingText, headerDivider, drawerHeader, shareRow, rewardsMenuRow,
                    aboutMenuRow, recentSection, recentList, helpText, walletBalanceText, accountsRow,
                    headerAvatar, homeScroll, navHistory, navScan, navWallet, navSettings, navSupport,
                    notificationBadge, notificationIcon, servicesButton, rewardsSubtitle, viewAllServices,
                    rewardsTitle, offersRow, servicesHubText, headerMenuButton, clearSearchButton, searchBar,
                    searchButton, searchInput, payAnyoneTile, mobileRechargeTile, historyTile, profileTile,
                    securityTile, bankTile, walletTile, securitySettingsTile, upiTile, drawerCloseIcon,
                    drawerMenuList, drawerContent, drawerPanel, drawerScrim, drawerScroll, primaryHeadline,
                    secondaryHeadline, taglineText, mobileServiceTile, electricityServiceTile,
                    creditCardServiceTile, financialServicesRow, dthServiceTile, giftCardText, footerText);
        }
        // Throws a NullPointerException naming the resource of the first id that was not found;
        // the return after it is not reached.
        if (created == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            return;
        }
        binding = created;

        walletPrefs = new WalletPrefs(this, 4);

        Context applicationContext = getApplicationContext();
        new TokenStore(Objects.requireNonNull(applicationContext), 1);
        Logger2 authKey = new Logger2(applicationContext);
        authKey.applyDefaultKeyScheme();
        // The "secure_auth_prefs" store uses the application context and the "biometric_prefs"
        // store uses the activity, each with a key built by Logger2 after applyDefaultKeyScheme;
        // both are set up before BiometricLockManager is constructed.
        PreferencesHolder.create(applicationContext, "secure_auth_prefs", authKey.build());
        Logger2 biometricKey = new Logger2(this);
        biometricKey.applyDefaultKeyScheme();
        PreferencesHolder.create(this, "biometric_prefs", biometricKey.build());
        lockManager = new BiometricLockManager(this);
        profileImageStore = new WalletPrefs(this, 3);

        getSharedPreferences("home_offer_slider", 0);

        // Moves a profile image saved by older versions into the per-account store.
        SharedPreferences prefs = getSharedPreferences("profile_prefs", 0);
        String oldProfileImage = prefs.getString("profile_image_uri", null);
        if (oldProfileImage == null) {
            oldProfileImage = "";
        }
        // Copies the old image path only when the per-account store has none for this identifier,
        // and removes the old key in both cases, so the move happens once.
        if (!StringsKt.isBlank(oldProfileImage)) {
            String reliableKey = getIdentifierKey();
            String current = profileImageStore.getLocal(reliableKey);
            if (current == null || StringsKt.isBlank(current)) {
                profileImageStore.putLocal(reliableKey, oldProfileImage);
            }
            prefs.edit().remove("profile_image_uri").apply();
        }

        setContentView(binding.root);
        // Content draws under the system bars with a transparent status bar; the insets are passed
        // to MainActivityCallback 8.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        binding.searchInput.setBackgroundColor(Color.TRANSPARENT);

        // Rounded corners sized at half of each side on all four corners, with plain edges, make
        // the square header avatar a circle.
        ShapeableImageView headerAvatar = binding.headerAvatar;
        EdgeTreatment topEdge = new EdgeTreatment();
        EdgeTreatment rightEdge = new EdgeTreatment();
        EdgeTreatment bottomEdge = new EdgeTreatment();
        EdgeTreatment leftEdge = new EdgeTreatment();
        CornerTreatment corner = new RoundedCornerTreatment();
        RelativeCornerSize halfSize = new RelativeCornerSize(0.5F);
        ShapeAppearanceModel.Builder circleShape = ShapeAppearanceModel.builder();
        circleShape.setTopLeftCorner(corner);
        circleShape.setTopRightCorner(corner);
        circleShape.setBottomRightCorner(corner);
        circleShape.setBottomLeftCorner(corner);
        circleShape.setTopLeftCornerSize(halfSize);
        circleShape.setTopRightCornerSize(halfSize);
        circleShape.setBottomRightCornerSize(halfSize);
        circleShape.setBottomLeftCornerSize(halfSize);
        circleShape.setTopEdge(topEdge);
        circleShape.setRightEdge(rightEdge);
        circleShape.setBottomEdge(bottomEdge);
        circleShape.setLeftEdge(leftEdge);
        headerAvatar.setShapeAppearanceModel(circleShape.build());

        float density = getResources().getDisplayMetrics().density;
        float screenWidthDp = getResources().getDisplayMetrics().widthPixels / density;
        // The screen width in dp divided by 410, kept between 0.86 and 1.15. Example: 360 dp gives
        // about 0.878, so the 50 dp avatar rounds to 44 dp; 320 dp gives 0.78, raised to 0.86; 480
        // dp is capped at 1.15.
        float scale = Math.max(0.86f, Math.min(1.15f, screenWidthDp / 410f));

        setSquareSize(binding.headerAvatar, MathKt.roundToInt(50 * scale));

        setSquareSize(binding.searchButton, MathKt.roundToInt(40 * scale));
        int searchPadding = dp(10);
        binding.searchButton.setPadding(
                searchPadding,
                searchPadding,
                searchPadding,
                searchPadding
        );

        setSquareSize(binding.servicesButton, MathKt.roundToInt(44 * scale));
        setSquareSize(binding.notificationIcon, MathKt.roundToInt(40 * scale));
        int notificationPadding = MathKt.roundToInt(9 * scale);
        binding.notificationIcon.setPadding(
                notificationPadding,
                notificationPadding,
                notificationPadding,
                notificationPadding
        );

        View searchBar = binding.searchBar;
        int searchBarHeight = MathKt.roundToInt(42 * scale);
        ViewGroup.LayoutParams searchBarParams = searchBar.getLayoutParams();
        if (searchBarParams != null) {
            // The scaled height is rounded to whole dp first and only then turned into pixels.
            searchBarParams.height = dp(searchBarHeight);
            searchBar.setLayoutParams(searchBarParams);
        }
        binding.searchInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 * scale);

        setSquareSize(binding.clearSearchButton, MathKt.roundToInt(30 * scale));
        int clearPadding = MathKt.roundToInt(5 * scale);
        binding.clearSearchButton.setPadding(
                clearPadding,
                clearPadding,
                clearPadding,
                clearPadding
        );

        View badge = binding.notificationBadge;
        int badgeHeight = MathKt.roundToInt(20 * scale);
        ViewGroup.LayoutParams badgeParams = badge.getLayoutParams();
        if (badgeParams != null) {
            badgeParams.height = dp(badgeHeight);
            badge.setLayoutParams(badgeParams);
        }
        binding.notificationBadge.setMinWidth(MathKt.roundToInt(20 * scale));
        binding.notificationBadge.setMinimumHeight(MathKt.roundToInt(20 * scale));
        binding.notificationBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.5f * scale);

        // With a scale of about 0.878, the headlines autosize between 12 and 16 sp after the
        // rounding and the floor in setAdaptiveTextSize.
        setAdaptiveTextSize(binding.primaryHeadline, 14 * scale, 18 * scale);
        setAdaptiveTextSize(binding.secondaryHeadline, 14 * scale, 18 * scale);
        binding.taglineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, scale * 11);

        // Below 380 dp of width, the avatar frame is fixed at 60 dp and the name at 15 sp,
        // whatever the scale.
        if (screenWidthDp < 380f) {
            setSquareSize(binding.avatarFrame, 60);
            binding.nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }

        Window window = getWindow();
        View insetsHost = binding.root;
        int sdk = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat insetsController;
        if (sdk >= 35) {
            insetsController = new WindowInsetsControllerCompat(window, insetsHost);
        } else if (sdk >= 30) {
            insetsController = new WindowInsetsControllerCompat(window, insetsHost);
        } else if (sdk >= 26) {
            insetsController = new WindowInsetsControllerCompat(window, insetsHost);
        } else {
            insetsController = new WindowInsetsControllerCompat(window, insetsHost);
        }

        // Status bar icons are drawn for a dark background and navigation bar icons for a light
        // one.
        insetsController.setAppearanceLightStatusBars(false);
        insetsController.setAppearanceLightNavigationBars(true);

        ViewCompat.setOnApplyWindowInsetsListener(binding.root, new MainActivityCallback(this, 8));

        updateSearchHint();

        // The popup is non-modal, so touches outside it still reach the activity, where
        // dispatchTouchEvent uses them to end the search.
        ListPopupWindow popup = new ListPopupWindow(this);
        popup.setAnchorView(binding.searchBar);
        popup.setModal(false);
        popup.setBackgroundDrawable(getDrawable(R.drawable.bg_suggestion_dropdown));
        popup.setVerticalOffset(dp(8));
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ArrayList suggestions = new ArrayList<>();
        SuggestionAdapter adapter = new SuggestionAdapter(this, suggestions);
        popup.setAdapter(adapter);
        popup.setOnItemClickListener(new SuggestionClickListener(this, adapter));
        suggestionWindow = popup;
        suggestionAdapter = adapter;

        // The field has two text watchers, indexes 1 and 0, plus a focus listener and an
        // editor-action listener; the search and clear buttons use HomeActionListener 26 and 27.
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 1));
        binding.searchInput.setOnFocusChangeListener(new FocusChangeListener(3, this));
        binding.searchButton.setOnClickListener(new HomeActionListener(this, 26));
        binding.searchInput.setOnEditorActionListener(new EditorActionListener(0, this));
        binding.clearSearchButton.setOnClickListener(new HomeActionListener(this, 27));
        binding.searchInput.addTextChangedListener(new SearchTextWatcher(this, 0));

        binding.viewAllServices.setOnClickListener(new MainClickListener(this, 1));
        updateRewardsBanner();
        sectionAnimator = new PanelSectionAnimator(binding);

        // Each bottom navigation item pairs a HomeActionListener index with its own
        // MainActionTask.
        binding.navHistory.setOnClickListener(new HomeActionListener(0, new MainActionTask(this, 3), this));
        binding.navWallet.setOnClickListener(new HomeActionListener(1, new MainActionTask(this, 4), this));
        binding.navSupport.setOnClickListener(new HomeActionListener(2, new MainActionTask(this, 5), this));
        binding.navSettings.setOnClickListener(new HomeActionListener(3, new MainActionTask(this, 6), this));
        binding.navScan.setOnClickListener(new HomeActionListener(4, new MainActionTask(this, 7), this));

        binding.homeScroll.addOnLayoutChangeListener(new ScrollLayoutListener());
        bindClickListeners();

        WalletHubClient hub = WalletHubClient.INSTANCE;
        String profileName = sessionPrefs.getString("profile_name");
        String trimmedName = profileName != null ? StringsKt.trim(profileName).toString() : null;
        // Greets with the first space-separated word of the stored name, so "Guest Tester" gives
        // "Hello, Guest"; a missing or blank name gives "Hello, welcome".
        String firstName = (String) CollectionsKt.firstOrNull(
                StringsKt.split(trimmedName == null ? "" : trimmedName, new String[]{" "}, false, 0));
        if (firstName == null) {
            firstName = "";
        }
        binding.greetingText.setText(translateOnce(
                hub,
                !StringsKt.isBlank(firstName) ? "Hello, ".concat(firstName) : "Hello, welcome"
        ));
        binding.taglineText.setText(translateOnce(hub, "Smart Recharge & Bill Pay"));

        loadRecentActivity();

        getBackDispatcher().addCallback(this, new BackCallback(8, this));

        binding.versionText.setText(translateOnce(hub, "AK Smart Pay \u2022 v1.3.27"));

        // Initials come before loadAvatar, so they are in place if loadAvatar falls back to the
        // default avatar.
        updateAvatarInitials();
        loadAvatar(null);
        requestAppPermissions();
        PushTokenSync.INSTANCE.sync(this, false);
        handleFreshLoginIntent(getIntent());
        loadUserData();
        binding.aboutRow.setOnClickListener(new HomeActionListener(this, 15));
        binding.accountsRow.setOnClickListener(new HomeActionListener(this, 19));
        binding.referText.setOnClickListener(new HomeActionListener(this, 20));
        binding.balanceEyeIcon.setOnClickListener(new HomeActionListener(this, 21));
        binding.allHistoryRow.setOnClickListener(new HomeActionListener(this, 22));
        binding.rewardsRow.setOnClickListener(new HomeActionListener(this, 23));
        binding.offersRow.setOnClickListener(new HomeActionListener(this, 24));
        binding.financialServicesRow.setOnClickListener(new HomeActionListener(this, 25));
        binding.rewardsButton.setOnClickListener(new HomeActionListener(this, 28));
        binding.servicesButton.setOnClickListener(new MainClickListener(this, 0));
        binding.securitySettingsTile.setOnClickListener(new MainClickListener(this, 3));
        binding.securityTile.setOnClickListener(new MainClickListener(this, 14));
        binding.profileTile.setOnClickListener(new MainClickListener(this, 24));
        binding.mobileRechargeTile.setOnClickListener(new HomeActionListener(this, 0));
        binding.payAnyoneTile.setOnClickListener(new HomeActionListener(this, 1));
        binding.bankTile.setOnClickListener(new HomeActionListener(this, 2));
        binding.upiTile.setOnClickListener(new HomeActionListener(this, 3));
        binding.historyTile.setOnClickListener(new HomeActionListener(this, 4));
        binding.walletTile.setOnClickListener(new HomeActionListener(this, 5));
        binding.linkedAccountsRow.setOnClickListener(new HomeActionListener(this, 6));
        binding.aboutMenuRow.setOnClickListener(new HomeActionListener(this, 7));
        binding.rewardsMenuRow.setOnClickListener(new HomeActionListener(this, 8));
        binding.shareRow.setOnClickListener(new HomeActionListener(this, 9));
        binding.helpText.setOnClickListener(new HomeActionListener(this, 10));
        binding.mobileServiceTile.setOnClickListener(new HomeActionListener(this, 11));
        binding.electricityServiceTile.setOnClickListener(new HomeActionListener(this, 12));
        binding.dthServiceTile.setOnClickListener(new HomeActionListener(this, 13));
        binding.creditCardServiceTile.setOnClickListener(new HomeActionListener(this, 14));
        binding.electricityLink.setOnClickListener(new HomeActionListener(this, 16));
        binding.servicesHubText.setOnClickListener(new HomeActionListener(this, 17));
        binding.giftCardText.setOnClickListener(new HomeActionListener(this, 18));

        // The login-gate and scroll intents are handled last, after the binding and every listener
        // are ready for the actions they start.
        handleLoginGateIntent(getIntent());
        handleScrollToOffersIntent(getIntent());
    }

    /**
     * setIntent makes later getIntent calls return the new intent; the same three handlers run as
     * in onCreate, each removing its extras once handled.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleFreshLoginIntent(intent);
        handleLoginGateIntent(intent);
        handleScrollToOffersIntent(intent);
    }

    /**
     * Closes the suggestion popup, stops the section animations and masks the balance before the
     * screen is hidden.
     */
    @Override
    public final void onPause() {
        dismissSuggestionWindow();
        PanelSectionAnimator animatorHolder = sectionAnimator;
        if (animatorHolder != null) {
            ValueAnimator animator = (ValueAnimator) animatorHolder.animator;
            if (animator != null) {
                animator.cancel();
            }
            for (Object section : (List) animatorHolder.sections) {
                ((LinearLayout) section).animate().cancel();
            }
        }
        balanceVisible = false;
        updateWalletBalanceView();
        super.onPause();
    }

    /**
     * Shows section 0 again, reapplies translated texts, retries any pending profile upload, syncs
     * the push token and recounts unread notifications. The user data is reloaded once walletPrefs
     * has been set by onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();

        if (sectionAnimator != null) {
            sectionAnimator.switchTo(0, false);
        }

        updateSearchHint();
        updateRewardsBanner();
        retryPendingProfileUpload();
        PushTokenSync.INSTANCE.sync(this, false);
        updateNotificationBadge();

        if (walletPrefs != null) {
            loadUserData();
        }
    }

    /**
     * The badge is recounted right after registering, since broadcasts sent while the screen was
     * stopped were not received.
     */
    @Override
    public final void onStart() {
        super.onStart();

        IntentFilter filter = new IntentFilter("talrotor.recharge.NOTIFICATIONS_CHANGED");
        PlatformCompat.registerReceiver(this, walletChangesReceiver, filter);

        updateNotificationBadge();
    }

    @Override
    public final void onStop() {
        try {
            unregisterReceiver(walletChangesReceiver);
        } catch (Throwable ignored) {
            // The receiver may not be registered.
        }

        super.onStop();
    }

    /**
     * A blank path returns false without changing any view. On success the initials are hidden; on
     * failure the default avatar is shown and false is returned.
     */
    public final boolean tryLoadAvatar(
            String localPath
    ) {

        if (StringsKt.isBlank(localPath)) {

            return false;
        }

        boolean success = LocalImageLoader.loadInto(
                this,
                localPath,
                binding.profileImage,
                binding.headerAvatar
        );

        if (success) {

            binding.initialsText.setVisibility(View.GONE);
            return success;
        }

        showDefaultAvatar();
        return success;
    }

    /**
     * Counts items whose read flag is false; zero hides the badge, and counts above 99 show "99+",
     * so 150 shows "99+" and 7 shows "7".
     */
    public final void updateNotificationBadge() {
        List notifications = NotificationCenter.loadItems(this);
        int unread = 0;
        for (Object item : notifications) {
            if (!((NotificationItem) item).read) {
                unread++;
            }
        }
        if (unread <= 0) {
            binding.notificationBadge.setVisibility(View.GONE);
            return;
        }
        binding.notificationBadge.setVisibility(View.VISIBLE);
        String badgeText =
                unread > 99
                        ? "99+"
                        : String.valueOf(unread);

        binding.notificationBadge.setText(translateOnce(WalletHubClient.INSTANCE, badgeText));
    }

    /**
     * Shows the name only if isValidDisplayName accepts it, otherwise a generic label that depends
     * on login state. Phone and email found through the identifier fallback are written back into
     * the session store, so later reads find them directly.
     */
    public final void refreshProfileUi() {
        WalletHubClient hub = WalletHubClient.INSTANCE;

        updateAuthButton();

        boolean loggedIn = sessionPrefs.getFlag("logged_in");

        String nameValue = getProfileName();
        binding.nameText.setText(
                isValidDisplayName(nameValue)
                        ? nameValue
                        : translateOnce(hub, loggedIn ? "AK Smart Pay" : "Guest User")
        );

        // updateAvatarInitials reads nameText, so it must run after nameText is set above.
        updateAvatarInitials();

        String phone = getProfilePhone();
        String email = getProfileEmail();

        if (!StringsKt.isBlank(phone)) {
            sessionPrefs.putString("profile_phone", phone);
        }
        if (!StringsKt.isBlank(email)) {
            sessionPrefs.putString("profile_email", email);
        }

        binding.phoneText.setText(
                translateOnce(
                        hub,
                        StringsKt.isBlank(phone)
                                ? (loggedIn ? "Not added" : "Sign in to view")
                                : phone
                )
        );
        binding.emailText.setText(
                translateOnce(
                        hub,
                        StringsKt.isBlank(email)
                                ? (loggedIn ? "Not added" : "Sign in to continue")
                                : email
                )
        );

        walletBalance = walletPrefs.getBalance();
        updateWalletBalanceView();
        updateWalletLabels();

        // A missing role counts as USER. A logged-in non-user role shows its lowercased enum name
        // in the wallet id text, and the QR is cleared for every branch.
        UserRole role = sessionPrefs.getRole() == null
                ? UserRole.USER
                : sessionPrefs.getRole();
        boolean wrongRole =
                sessionPrefs.getFlag("logged_in")
                        && role != UserRole.USER;
        if (wrongRole) {
            binding.walletIdText.setText(
                    translateOnce(
                            hub,
                            "Wallet ID: Not available for ".concat(role.name().toLowerCase(Locale.US))
                    )
            );

            clearWalletQr(
                    "Wallet panel is available for user accounts only"
            );
        } else if (sessionPrefs.getFlag("logged_in")) {
            binding.walletIdText.setText(
                    translateOnce(
                            hub,
                            "Wallet ID: Syncing..."
                    )
            );
            clearWalletQr("Syncing wallet QR...");
        } else {
            binding.walletIdText.setText(
                    translateOnce(
                            hub,
                            "Sign in to view Wallet QR"
                    )
            );
            clearWalletQr("Login to view Wallet QR");
        }

        updateAvatarInitials();
        loadAvatar(null);
    }

    /**
     * Falls back to the original text when there is no app context or the translation is null.
     */
    private String translateOnce(WalletHubClient hub, String value) {
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = hub.translate(context, value);
            if (translated != null) {
                return translated;
            }
        }
        return value;
    }

    /**
     * Does nothing unless the search field has focus. A blank query shows four fixed labels.
     * Otherwise routes with a positive score are sorted by SortKeyComparator 16, duplicate labels
     * keep their first position through the LinkedHashSet, and at most seven remain.
     */
    public final void updateSearchSuggestions(String query) {
        if (!binding.searchInput.hasFocus()) {
            return;
        }
        Collection collection;
        if (StringsKt.isBlank(query)) {
            collection = CollectionsKt.listOf(new String[]{"Mobile Recharge", "Electricity Bill", "DTH Recharge", "Wallet"});
        } else {
            Locale locale = Locale.US;
            String value = CodeHelpers.toLowerCaseWith(locale, StringsKt.trim(query).toString(), locale);
            if (StringsKt.isBlank(value)) {
                collection = EmptyList.INSTANCE;
            } else {
                ArrayList<Pair2> scored = new ArrayList<>();
                for (SearchRoute route : (List<SearchRoute>) buildSearchIndex()) {
                    int score = route.matchScore(value);
                    if (score > 0) {
                        scored.add(new Pair2(score, route.label));
                    }
                }
                Iterable sorted = CollectionsKt.sortedWith(scored, new SortKeyComparator(16));
                ArrayList<String> labels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sorted, 10));
                for (Pair2 pair : (Iterable<Pair2>) sorted) {
                    labels.add((String) pair.second);
                }
                collection = CollectionUtils2.take(7, CollectionsKt.toList(new LinkedHashSet<>(labels)));
            }
        }
        ArrayAdapter adapter = suggestionAdapter;
        if (adapter != null) {
            adapter.clear();
            // An empty result shows a single string resource in place of suggestions, while the
            // posted PostedTask 26 still receives the empty collection.
            adapter.addAll(collection.isEmpty() ? CollectionsKt.listOf(getString(2131886185)) : collection);
            adapter.notifyDataSetChanged();
        }
        binding.searchBar.post(new PostedTask(26, this, collection));
    }

    /**
     * The amount is formatted with two decimals in the US locale, so the separator is "." on every
     * device: 10.5 becomes "10.50". Without a preset amount the field is "" and the amount is not
     * locked, and the mobile extra is always "".
     */
    public final Intent buildPaySecurelyIntent(
            String mode,
            String name,
            String walletId,
            String upiId,
            boolean presetAmount,
            Double amount
    ) {

        return new Intent(
                this,
                PaySecurelyActivity.class
        ).putExtra(
                "extra_mode",
                mode
        ).putExtra(
                "extra_name",
                name
        ).putExtra(
                "extra_wallet_id",
                walletId
        ).putExtra(
                "extra_upi_id",
                upiId
        ).putExtra(
                "extra_mobile",
                ""
        ).putExtra(
                "extra_preset_amount",
                presetAmount &&
                        amount != null
                        ?
                        String.format(
                                Locale.US,
                                "%.2f",
                                amount
                        )
                        :
                        ""
        ).putExtra(
                "extra_amount_locked",
                presetAmount
        );
    }

    /**
     * The label, the logout icon and the text color all follow the "logged_in" flag; the colors
     * are parsed from fixed hex strings.
     */
    public final void updateAuthButton() {

        boolean loggedIn = sessionPrefs.getFlag("logged_in");

        binding.loginButton.setText(
                translateOnce(
                        WalletHubClient.INSTANCE,
                        loggedIn
                                ? "Logout"
                                : "Login"
                )
        );

        binding.logoutIcon.setVisibility(
                loggedIn
                        ? View.VISIBLE
                        : View.GONE
        );

        binding.loginButton.setTextColor(
                Color.parseColor(
                        loggedIn
                                ? "#F01520"
                                : "#1769EA"
                )
        );
    }

    /**
     * Builds a new list on each call. Each route holds its label, its keywords and an
     * ActivityAction index, and the list order decides ties in searchAndOpen.
     */
    public final List buildSearchIndex() {
        return CollectionsKt.listOf(new SearchRoute[]{
                new SearchRoute(
                        "Scan UPI QR",
                        CollectionsKt.listOf(new String[]{"scan", "qr", "scan qr", "upi qr", "scanner"}),
                        new ActivityAction(this, 4)
                ),
                new SearchRoute(
                        "Pay Anyone",
                        CollectionsKt.listOf(new String[]{"pay", "pay anyone", "contact", "phonebook", "money transfer"}),
                        new ActivityAction(this, 15)
                ),
                new SearchRoute(
                        "Wallet",
                        CollectionsKt.listOf(new String[]{"wallet", "balance", "add money", "wallet id"}),
                        new ActivityAction(this, 21)
                ),
                new SearchRoute(
                        "All History",
                        CollectionsKt.listOf(new String[]{"history", "all history", "transaction history", "wallet history"}),
                        new ActivityAction(this, 22)
                ),
                new SearchRoute(
                        "Offers",
                        CollectionsKt.listOf(new String[]{"offer", "offers", "cashback", "discount"}),
                        new ActivityAction(this, 23)
                ),
                new SearchRoute(
                        "Financial Services",
                        CollectionsKt.listOf(new String[]{"financial", "upi", "history"}),
                        new ActivityAction(this, 24)
                ),
                new SearchRoute(
                        "Recharge & Bills",
                        CollectionsKt.listOf(new String[]{"recharge", "bill", "bill payment", "payment services"}),
                        new ActivityAction(this, 25)
                ),
                new SearchRoute(
                        "Mobile Recharge",
                        CollectionsKt.listOf(new String[]{"mobile", "mobile recharge", "prepaid", "postpaid"}),
                        new ActivityAction(this, 26)
                ),
                new SearchRoute(
                        "Electricity Bill",
                        CollectionsKt.listOf(new String[]{"electricity", "light bill", "power bill", "bijli"}),
                        new ActivityAction(this, 27)
                ),
                new SearchRoute(
                        "DTH Recharge",
                        CollectionsKt.listOf(new String[]{"dth", "set top box", "dish recharge"}),
                        new ActivityAction(this, 28)
                ),
                new SearchRoute(
                        "Credit Card Bill",
                        CollectionsKt.listOf(new String[]{"credit card", "card bill"}),
                        new ActivityAction(this, 5)
                ),
                new SearchRoute(
                        "Broadband Bill",
                        CollectionsKt.listOf(new String[]{"broadband", "wifi bill", "fiber bill"}),
                        new ActivityAction(this, 6)
                ),
                new SearchRoute(
                        "FASTag Recharge",
                        CollectionsKt.listOf(new String[]{"fastag", "toll", "tag recharge"}),
                        new ActivityAction(this, 7)
                ),
                new SearchRoute(
                        "Water Bill",
                        CollectionsKt.listOf(new String[]{"water", "jal bill"}),
                        new ActivityAction(this, 8)
                ),
                new SearchRoute(
                        "Cylinder Booking",
                        CollectionsKt.listOf(new String[]{"cylinder", "gas booking", "lpg"}),
                        new ActivityAction(this, 9)
                ),
                new SearchRoute(
                        "Gift Card",
                        CollectionsKt.listOf(new String[]{"gift card", "voucher"}),
                        new ActivityAction(this, 10)
                ),
                new SearchRoute(
                        "Travel Services",
                        CollectionsKt.listOf(new String[]{"travel", "bus", "flight", "train", "hotel", "ticket"}),
                        new ActivityAction(this, 11)
                ),
                new SearchRoute(
                        "Bus Booking",
                        CollectionsKt.listOf(new String[]{"bus booking", "bus ticket"}),
                        new ActivityAction(this, 12)
                ),
                new SearchRoute(
                        "Flight Booking",
                        CollectionsKt.listOf(new String[]{"flight booking", "air ticket"}),
                        new ActivityAction(this, 13)
                ),
                new SearchRoute(
                        "Train Booking",
                        CollectionsKt.listOf(new String[]{"train booking", "rail ticket"}),
                        new ActivityAction(this, 14)
                ),
                new SearchRoute(
                        "Hotel Booking",
                        CollectionsKt.listOf(new String[]{"hotel booking", "hotel"}),
                        new ActivityAction(this, 16)
                ),
                new SearchRoute(
                        "Security Settings",
                        CollectionsKt.listOf(new String[]{"mpin", "biometric", "security", "pin"}),
                        new ActivityAction(this, 17)
                ),
                new SearchRoute(
                        "Notifications",
                        CollectionsKt.listOf(new String[]{"notification", "alerts", "bell"}),
                        new ActivityAction(this, 18)
                ),
                new SearchRoute(
                        "Refer & Earn",
                        CollectionsKt.listOf(new String[]{"refer", "share", "reward", "invite", "earn"}),
                        new ActivityAction(this, 19)
                ),
                new SearchRoute(
                        "More Services",
                        CollectionsKt.listOf(new String[]{"more", "all services", "service hub", "premium services"}),
                        new ActivityAction(this, 20)
                )
        });
    }

    /**
     * A missing or blank identifier maps to "guest", so every signed-out session shares one set of
     * per-account image entries.
     */
    public final String getIdentifierKey() {

        String identifier = sessionPrefs.getString("last_identifier");

        if (identifier == null) {
            identifier = "";
        }

        return StringsKt.isBlank(identifier) ? "guest" : identifier;
    }

    /**
     * Multiplies by the display density and truncates toward zero: 10 dp at 1.5 gives 15 px, and 7
     * dp at 2.625 gives 18 px from 18.375.
     */
    public final int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /**
     * Clearing the text also fires the text watchers. Focus then moves to focusHolder, so the
     * search field does not keep it.
     */
    public final void clearSearchFocus() {
        searchActive = false;
        dismissSuggestionWindow();
        Editable text = binding.searchInput.getText();
        if (text != null) {
            text.clear();
        }
        binding.searchInput.clearFocus();
        binding.focusHolder.requestFocus();
        hideKeyboard();
    }

    private void dismissSuggestionWindow() {
        if (suggestionWindow != null) {
            suggestionWindow.dismiss();
        }
    }

    /**
     * Returns the whole first match, since group() without an argument is group 0, or null when
     * nothing matches.
     */
    private String findFirstGroupValue(
            Pattern pattern,
            String raw
    ) {

        Matcher matcher =
                pattern.matcher(
                        raw
                );

        return
                matcher.find()
                        ? matcher.group()
                        : null;
    }
}
