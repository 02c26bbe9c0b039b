/*
 * Drives a screen for paying another user by wallet or UPI: onCreate binds a fixed set of views,
 * admits only logged-in sessions whose role is USER, wires the buttons and search field, shows
 * loading labels and starts a PayAnyoneTask on a new thread. The static helpers build one prefixed
 * key per contact from the strongest identifier present (wallet id, mobile digits, UPI id, then
 * name) and merge repeated sightings into a single accumulator. parseTimestamp turns mixed time
 * strings into epoch milliseconds for those merges. filterContacts and renderRecentPayments redraw
 * the UI from the shared allContacts and recentPayments lists. selectContact fills the target
 * field for the current mode and calls verifyTarget, which starts a BackgroundTask thread, and
 * openPaySecurely hands a chosen recipient and amount to PaySecurelyActivity.
 */
package talrotor.recharge;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import unnamed.ActivityRunnable;
import unnamed.ViewAttachListener;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import kotlin.collections.ArraysKt;
import unnamed.CodeHelpers;
import unnamed.CollectionUtils2;
import unnamed.ContactAccumulator;
import unnamed.HttpRequest;
import unnamed.DirectoryContact;
import unnamed.DispatchTask;
import unnamed.EdgeToEdgeHelper;
import kotlin.collections.EmptyList;
import unnamed.ErrorClearingWatcher;
import unnamed.Errors;
import unnamed.InsetsHelper;
import unnamed.ItemListAdapter;
import unnamed.LazyValue;
import kotlin.collections.CollectionsKt;
import unnamed.LoadingButtons;
import unnamed.MultiCallback;
import unnamed.NumberParser2;
import unnamed.Pair2;
import unnamed.PayAnyoneClickListener;
import unnamed.PayAnyoneClickListener2;
import unnamed.PayAnyoneTask;
import unnamed.PaymentMode;
import unnamed.RechargeApi;
import unnamed.Recipient;
import kotlin.text.StringsKt;
import unnamed.TokenStore;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.WalletBinding;
import unnamed.WalletHubClient;
import unnamed.WalletTransactionStore;
import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;

public final class PayAnyoneActivity extends BaseActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Assigned in onCreate only after every required child view is found; the UI methods below
     * dereference it with no null check, so none of them may run before onCreate has got past the
     * view lookups.
     */
    public WalletBinding binding;
    public WalletTransactionStore paymentHelper;
    public TokenStore sessionPrefs;
    /**
     * updateModeUi sets this back to null on every call, so a recipient chosen under one mode does
     * not survive a mode change.
     */
    public Recipient selectedContact;
    /**
     * Built in onCreate from the search field and an ActivityRunnable bound to this activity.
     */
    public HttpRequest searchDebouncer;
    /**
     * Starts as WALLET. updateModeUi and selectContact branch on its ordinal: 0 takes the wallet
     * path, 1 the UPI path, and any other value goes to Errors.unreachable.
     */
    public PaymentMode paymentMode = PaymentMode.WALLET;
    /**
     * Wraps a DispatchTask bound to this activity; both onCreate (to attach the adapter) and
     * filterContacts (to submit rows) reach the adapter through getValue().
     */
    public final LazyValue adapterHolder;
    /**
     * Begins as Kotlin's empty list, so filterContacts can run before any contacts are assigned;
     * it then shows "No registered contacts found".
     */
    public List allContacts;
    /**
     * Begins empty as well; renderRecentPayments draws one row per entry and shows "No recent
     * payments yet" while the list is empty.
     */
    public List recentPayments;
    /**
     * Insertion-ordered, like the map mergeContact takes, so iterating it follows the order in
     * which keys were first added.
     */
    public final LinkedHashMap contactMap;

    static {
        DEFAULT_FLAG = 0;
    }

    public PayAnyoneActivity() {
        DispatchTask adapterFactory = new DispatchTask(1, this);
        adapterHolder = new LazyValue(adapterFactory);
        recentPayments = allContacts = EmptyList.INSTANCE;
        contactMap = new LinkedHashMap<>();
    }

    /**
     * Folds one sighting of a contact into the keyed map. Text fields keep the first non-blank
     * value seen for that key. Timestamps keep the largest value. For example, two sightings with
     * wallet " ak 12 " both land under "w:AK12", and the second sighting's mobile is used only if
     * the first had none. The activity argument is not read by the method body.
     */
    public static final void mergeContact(PayAnyoneActivity activity, LinkedHashMap contacts, String rawName,
            String rawWalletId, String rawMobile, String rawUpi, String rawImg, long rawLastInteractionAt,
            long rawLastPaidAt, long rawLastPaidAmountPaise) {
        String walletKey = normalizeWalletKey(rawWalletId);
        String phoneKey = extractPhoneDigits(rawMobile);
        String upiKey = normalizeLower(rawUpi);
        String nameKey = buildAlphanumericKey(rawName);
        // When all four derived keys are blank the sighting is dropped and the map is left
        // unchanged.
        if (!StringsKt.isBlank(walletKey) || !StringsKt.isBlank(phoneKey) || !StringsKt.isBlank(upiKey)
                || !StringsKt.isBlank(nameKey)) {
            // Contacts are keyed by the strongest identifier available: wallet, mobile, UPI, then name.
            String key;
            if (!StringsKt.isBlank(walletKey)) {
                key = "w:".concat(walletKey);
            } else if (!StringsKt.isBlank(phoneKey)) {
                key = "m:".concat(phoneKey);
            } else if (!StringsKt.isBlank(upiKey)) {
                key = "u:".concat(upiKey);
            } else {
                key = "n:".concat(nameKey);
            }
            // A new accumulator starts with empty strings and zero times, so the isBlank and
            // strictly-greater checks below treat it as holding no data yet.
            ContactAccumulator accumulator = (ContactAccumulator) contacts.get(key);
            if (accumulator == null) {
                accumulator = new ContactAccumulator();
                accumulator.name = "";
                accumulator.walletId = "";
                accumulator.mobile = "";
                accumulator.upiId = "";
                accumulator.profileImageUrl = "";
                accumulator.lastInteractionAt = 0L;
                accumulator.lastPaidAt = 0L;
                accumulator.lastPaidAmountPaise = 0L;
                contacts.put(key, accumulator);
            }
            // Stored values are trimmed but keep their original case and spacing, unlike the keys.
            // For example, a name " Shop 7 " is stored as "Shop 7" while its name key is "shop7".
            if (StringsKt.isBlank(accumulator.name) && !StringsKt.isBlank(rawName)) {
                accumulator.name = StringsKt.trim(rawName).toString();
            }
            if (StringsKt.isBlank(accumulator.walletId) && !StringsKt.isBlank(rawWalletId)) {
                accumulator.walletId = StringsKt.trim(rawWalletId).toString();
            }
            if (StringsKt.isBlank(accumulator.mobile) && !StringsKt.isBlank(rawMobile)) {
                accumulator.mobile = StringsKt.trim(rawMobile).toString();
            }
            if (StringsKt.isBlank(accumulator.upiId) && !StringsKt.isBlank(rawUpi)) {
                accumulator.upiId = StringsKt.trim(rawUpi).toString();
            }
            if (StringsKt.isBlank(accumulator.profileImageUrl) && !StringsKt.isBlank(rawImg)) {
                accumulator.profileImageUrl = StringsKt.trim(rawImg).toString();
            }
            // Only a strictly larger time replaces the stored one, so 0, which stands for "no
            // time", never overwrites anything.
            if (rawLastInteractionAt > accumulator.lastInteractionAt) {
                accumulator.lastInteractionAt = rawLastInteractionAt;
            }
            // The amount changes only together with a strictly newer lastPaidAt, so it always
            // belongs to the latest payment. For example, sightings (paidAt 100, 500 paise) and
            // then (90, 900) leave 500; a later (200, -5) stores 0 because negative amounts are
            // clamped.
            if (rawLastPaidAt > accumulator.lastPaidAt) {
                accumulator.lastPaidAt = rawLastPaidAt;
                accumulator.lastPaidAmountPaise = rawLastPaidAmountPaise >= 0L ? rawLastPaidAmountPaise : 0L;
            }
        }
    }

    /**
     * Uses the same priority and prefixes as mergeContact but has no all-blank guard: a contact
     * with no identifiers still gets a key. For example, the name "A.B. Shop" gives "n:abshop",
     * and a blank name gives just "n:".
     */
    public static String contactKey(DirectoryContact contact) {
        String walletKey = normalizeWalletKey(contact.walletId);
        if (!StringsKt.isBlank(walletKey)) {
            return "w:".concat(walletKey);
        }
        String phoneKey = extractPhoneDigits(contact.mobile);
        if (!StringsKt.isBlank(phoneKey)) {
            return "m:".concat(phoneKey);
        }
        String upiKey = normalizeLower(contact.upiId);
        if (!StringsKt.isBlank(upiKey)) {
            return "u:".concat(upiKey);
        }
        return "n:".concat(buildAlphanumericKey(contact.name));
    }

    public static String extractPhoneDigits(String value) {
        StringBuilder builder = new StringBuilder();
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            // Character.isDigit also accepts non-ASCII decimal digits, and these are kept as the
            // characters they are.
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        String digits = builder.toString();
        // Keeps digits only and keeps the last 10 when there are at least 10, e.g. "(555) 123-4567"
        // gives "5551234567". Shorter results are returned as they are, and text without digits
        // gives "".
        return digits.length() >= 10 ? StringsKt.takeLast(digits, 10) : digits;
    }

    /**
     * Lower-cases with the US locale and then removes every character matching [^a-z0-9]. Spaces,
     * punctuation and accented letters are therefore dropped; for example, "Café 24" becomes
     * "caf24".
     */
    public static String buildAlphanumericKey(String value) {
        Locale locale = Locale.US;
        return CodeHelpers.regexReplaceAll("[^a-z0-9]", CodeHelpers.toLowerCaseWith(locale, value, locale), "");
    }

    /**
     * Trims and lower-cases with the US locale but keeps inner spaces; for example, " Name@Bank "
     * becomes "name@bank".
     */
    public static String normalizeLower(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Locale locale = Locale.US;
        return CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
    }

    /**
     * Trims, removes every run of whitespace and upper-cases with the US locale, so " ak 12 34 "
     * becomes "AK1234". The pattern is compiled again on each call.
     */
    public static String normalizeWalletKey(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Pattern pattern = Pattern.compile("\\s+");
        String stripped = pattern.matcher(trimmed).replaceAll("");
        Locale locale = Locale.US;
        return CodeHelpers.toUpperCaseWith(locale, stripped, locale);
    }

    /**
     * Returns epoch milliseconds, or 0 for blank or unparseable text. With utcField set, patterns
     * that carry no offset of their own read the text as UTC instead of the device's default zone.
     * For example, "1700000000" has 10 digits and is treated as seconds, giving 1700000000000,
     * while a 13-digit value is returned as is.
     */
    public static long parseTimestamp(String value, boolean utcField) {
        String rawValue = StringsKt.trim(value).toString();
        if (StringsKt.isBlank(rawValue)) {
            return 0L;
        }
        boolean allDigits = true;
        // Stops at the first non-digit, so text such as "-5" or "12.5" skips the numeric path and
        // goes to the date patterns.
        for (int i = 0; i < rawValue.length(); i++) {
            if (!Character.isDigit(rawValue.charAt(i))) {
                allDigits = false;
                break;
            }
        }
        if (allDigits) {
            // When parseLong gives null, for example for a digit string too long for a long, the
            // text falls through to the date patterns instead of returning.
            Long numeric = NumberParser2.parseLong(rawValue);
            if (numeric != null) {
                // Up to 10 digits is treated as epoch seconds, longer values as milliseconds.
                if (rawValue.length() <= 10) {
                    return numeric * 1000L;
                }
                return numeric;
            }
        }
        // Each Pair2 holds a pattern and whether that pattern carries its own offset (Z or XXX);
        // only the entries marked false get the UTC zone.
        Pair2[] patterns = new Pair2[10];
        Boolean noZone = Boolean.FALSE;
        Boolean withZone = Boolean.TRUE;
        patterns[0] = new Pair2("yyyy-MM-dd HH:mm:ss Z", withZone);
        patterns[1] = new Pair2("yyyy-MM-dd HH:mm:ss", noZone);
        patterns[2] = new Pair2("yyyy-MM-dd'T'HH:mm:ssXXX", withZone);
        patterns[3] = new Pair2("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", withZone);
        patterns[4] = new Pair2("yyyy-MM-dd'T'HH:mm:ss", noZone);
        patterns[5] = new Pair2("yyyy-MM-dd'T'HH:mm:ss.SSS", noZone);
        patterns[6] = new Pair2("yyyy/MM/dd HH:mm:ss", noZone);
        patterns[7] = new Pair2("dd MMM yyyy, hh:mm a", noZone);
        patterns[8] = new Pair2("hh:mm a, dd MMM yyyy", noZone);
        patterns[9] = new Pair2("dd-MM-yyyy HH:mm:ss", noZone);
        // Patterns are tried in list order and the first one that parses wins.
        // DateFormat.parse(String) needs only a leading match, so an earlier pattern can claim
        // text that a later, longer pattern would also fit, and reordering the list changes
        // results. A pattern with an offset therefore comes before the same one without.
        for (Pair2 entry : (List<Pair2>) CollectionsKt.listOf(patterns)) {
            String pattern = (String) entry.first;
            boolean hasExplicitTimezone = (Boolean) entry.second;
            Object result;
            try {
                // Each pattern gets a fresh non-lenient formatter in the en-IN locale. MMM and the
                // a marker are read in that locale, and out-of-range fields such as month 13 make
                // the parse fail instead of rolling over.
                DateFormat formatter = new SimpleDateFormat(pattern, new Locale("en", "IN"));
                formatter.setLenient(false);
                if (utcField && !hasExplicitTimezone) {
                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                Date parsed = formatter.parse(rawValue);
                result = parsed != null ? Long.valueOf(parsed.getTime()) : null;
            } catch (Throwable e) {
                result = new Failure(e);
            }
            Long epochMillis = result instanceof Failure ? null : (Long) result;
            if (epochMillis != null) {
                return epochMillis;
            }
        }
        return 0L;
    }

    /**
     * Trims and returns the text in its original case, or "" when it is blank or its US lower-case
     * form is one of the listed placeholders. For example, "  Wallet User " gives "" and " Shop 7
     * " gives "Shop 7".
     */
    public static String cleanDisplayName(String value) {
        String trimmed = StringsKt.trim(value).toString();
        if (!StringsKt.isBlank(trimmed)) {
            Locale locale = Locale.US;
            String lowerCase = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
            // Placeholder names are treated as no name.
            if (!ArraysKt.asList(new String[]{"unknown", "unknown user", "ak user", "wallet user", "customer"})
                    .contains(lowerCase)) {
                return trimmed;
            }
        }
        return "";
    }

    /**
     * Hides the details, message and result cards and resets the header. Each label here is passed
     * through WalletHubClient.translate only when appContext is set, and the English text is kept
     * when there is no context or translate returns null; the other label setters in this class
     * use the same fallback.
     */
    public final void applyDefaultLabels() {
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        ((LinearLayout) binding.detailsLayout).setVisibility(8);
        binding.messageCard.setVisibility(8);
        binding.resultCard.setVisibility(8);
        TextView textView = binding.titleText;
        Context context = WalletHubClient.appContext;
        String title = "Pay Anyone";
        if (context != null) {
            String translated = walletHubClient.translate(context, "Pay Anyone");
            if (translated != null) {
                title = translated;
            }
        }
        textView.setText(title);
        TextView textView2 = binding.subtitleText;
        Context context2 = WalletHubClient.appContext;
        String subtitle = "No registered user found";
        if (context2 != null) {
            String translated = walletHubClient.translate(context2, "No registered user found");
            if (translated != null) {
                subtitle = translated;
            }
        }
        textView2.setText(subtitle);
    }

    /**
     * When the message card is showing (visibility 0), this writes the translated text into it and
     * posts a PayAnyoneTask with index 1 on the message view to run 2000 ms later. Otherwise the
     * message goes to RechargeApi.showResultSnackbar as passed in.
     */
    public final void showMessage(String message) {
        if (binding.messageCard.getVisibility() == 0) {
            TextView textView = binding.messageText;
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = WalletHubClient.INSTANCE.translate(context, message);
                if (translated != null) {
                    message = translated;
                }
            }
            textView.setText(message);
            binding.messageText.postDelayed(new PayAnyoneTask(this, 1), 2000L);
            return;
        }
        RechargeApi.showResultSnackbar(this, message, null, 12);
    }

    /**
     * Updates the mode buttons and the target hint for paymentMode, then resets the screen: cards
     * hidden, selectedContact cleared, and the title and subtitle restored. onCreate calls it for
     * the initial WALLET state, and selectContact calls it after changing the mode.
     */
    public final void updateModeUi() {
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        int selectedColor = getColor(2131099683);
        int unselectedColor = getColor(2131099761);
        int unselectedTextColor = getColor(2131099683);
        int ordinal = paymentMode.ordinal();
        // The unreachable branch returns before the shared reset below, so the cards and selection
        // are left as they were.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Errors.unreachable();
                return;
            }
            // In UPI mode the colours are swapped: the UPI button gets the selected tint and the
            // wallet button the unselected tint and text colour.
            binding.walletModeButton.setBackgroundTintList(ColorStateList.valueOf(unselectedColor));
            binding.walletModeButton.setTextColor(unselectedTextColor);
            binding.upiModeButton.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            binding.upiModeButton.setTextColor(-1);
            TextInputLayout textInputLayout = (TextInputLayout) binding.targetInputLayout;
            Context context = WalletHubClient.appContext;
            String hint = "UPI ID (name@bank)";
            if (context != null) {
                String translated = walletHubClient.translate(context, "UPI ID (name@bank)");
                if (translated != null) {
                    hint = translated;
                }
            }
            textInputLayout.setHint(hint);
        } else {
            binding.walletModeButton.setBackgroundTintList(ColorStateList.valueOf(selectedColor));
            binding.walletModeButton.setTextColor(-1);
            binding.upiModeButton.setBackgroundTintList(ColorStateList.valueOf(unselectedColor));
            binding.upiModeButton.setTextColor(unselectedTextColor);
            TextInputLayout textInputLayout = (TextInputLayout) binding.targetInputLayout;
            Context context = WalletHubClient.appContext;
            String hint = "Wallet ID or Mobile";
            if (context != null) {
                String translated = walletHubClient.translate(context, "Wallet ID or Mobile");
                if (translated != null) {
                    hint = translated;
                }
            }
            textInputLayout.setHint(hint);
        }
        // The reset runs after either mode's styling, so switching modes always discards any
        // verified result on screen.
        binding.messageCard.setVisibility(8);
        ((LinearLayout) binding.detailsLayout).setVisibility(8);
        binding.resultCard.setVisibility(8);
        selectedContact = null;
        TextView textView = binding.titleText;
        Context context = WalletHubClient.appContext;
        String title = "Pay Anyone";
        if (context != null) {
            String translated = walletHubClient.translate(context, "Pay Anyone");
            if (translated != null) {
                title = translated;
            }
        }
        textView.setText(title);
        TextView textView2 = binding.subtitleText;
        Context context2 = WalletHubClient.appContext;
        String subtitle = "Verify wallet id or UPI id";
        if (context2 != null) {
            String translated = walletHubClient.translate(context2, "Verify wallet id or UPI id");
            if (translated != null) {
                subtitle = translated;
            }
        }
        textView2.setText(subtitle);
    }

    /**
     * Checks the typed target before any work starts. A blank target shows a message and stops. In
     * UPI mode the text must contain "@", so "name@bank" passes and "name.bank" is rejected.
     * Wallet mode has no format check here. A valid target puts the verify button into its loading
     * state and disables it, so repeat taps cannot start a second thread while one is running.
     */
    public final void verifyTarget() {
        Editable text = ((TextInputEditText) binding.targetInput).getText();
        String value;
        String target;
        // getText() may return null; a null editable and blank text both end at the same "Please
        // enter target details" message.
        if (text != null && (value = text.toString()) != null) {
            target = StringsKt.trim(value).toString();
        } else {
            target = null;
        }
        if (target == null) {
            target = "";
        }
        if (StringsKt.isBlank(target)) {
            showMessage("Please enter target details");
            return;
        }
        if (paymentMode == PaymentMode.UPI && !StringsKt.contains(target, "@", false)) {
            showMessage("Please enter valid UPI ID");
            return;
        }
        LoadingButtons.showLoading(binding.verifyButton, "Verifying");
        binding.verifyButton.setEnabled(false);
        // The check runs on a new plain thread rather than the UI thread, and that thread receives
        // the trimmed target.
        new Thread(new BackgroundTask(1, this, target)).start();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        UserRole defaultRole = UserRole.USER;
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492937, null, false);
        // missingId always holds the id being looked up. A failed lookup breaks out of the
        // labelled block, and the throw after the block then reports that id's resource name, so
        // the error names the first absent view.
        int missingId;
        bindViews:
        {
            missingId = 2131296369;
            TextInputEditText amountInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131296369);
            if (amountInput == null) {
                break bindViews;
            }
            missingId = 2131296405;
            ImageView backImage = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (backImage == null) {
                break bindViews;
            }
            missingId = 2131296462;
            LinearLayout messageLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296462);
            if (messageLayout == null) {
                break bindViews;
            }
            missingId = 2131296463;
            TextView messageLabel = (TextView) ViewFinder.findChildViewById(view, 2131296463);
            if (messageLabel == null) {
                break bindViews;
            }
            missingId = 2131296464;
            // Some views are checked only for presence and are not kept in the binding; their
            // absence still stops onCreate.
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296464) == null) {
                break bindViews;
            }
            missingId = 2131296500;
            TextInputEditText detailsInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131296500);
            if (detailsInput == null) {
                break bindViews;
            }
            missingId = 2131296753;
            TextView headerTitle = (TextView) ViewFinder.findChildViewById(view, 2131296753);
            if (headerTitle == null) {
                break bindViews;
            }
            missingId = 2131296754;
            TextView headerSubtitle = (TextView) ViewFinder.findChildViewById(view, 2131296754);
            if (headerSubtitle == null) {
                break bindViews;
            }
            missingId = 2131296815;
            TextInputEditText mobileInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131296815);
            if (mobileInput == null) {
                break bindViews;
            }
            missingId = 2131296942;
            TextInputEditText nameInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131296942);
            if (nameInput == null) {
                break bindViews;
            }
            missingId = 2131297008;
            TextInputEditText noteInput = (TextInputEditText) ViewFinder.findChildViewById(view, 2131297008);
            if (noteInput == null) {
                break bindViews;
            }
            missingId = 2131297100;
            LinearLayout payLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297100);
            if (payLayout == null) {
                break bindViews;
            }
            missingId = 2131297108;
            MaterialButton payButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297108);
            if (payButton == null) {
                break bindViews;
            }
            missingId = 2131297109;
            MaterialButton payWalletButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297109);
            if (payWalletButton == null) {
                break bindViews;
            }
            missingId = 2131297110;
            MaterialButton payUpiButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297110);
            if (payUpiButton == null) {
                break bindViews;
            }
            missingId = 2131297190;
            MaterialButton pickContactButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297190);
            if (pickContactButton == null) {
                break bindViews;
            }
            missingId = 2131297256;
            TextView recentStatusLabel = (TextView) ViewFinder.findChildViewById(view, 2131297256);
            if (recentStatusLabel == null) {
                break bindViews;
            }
            missingId = 2131297257;
            LinearLayout recentLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297257);
            if (recentLayout == null) {
                break bindViews;
            }
            missingId = 2131297260;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297260) == null) {
                break bindViews;
            }
            missingId = 2131297286;
            RecyclerView contactsRecycler = (RecyclerView) ViewFinder.findChildViewById(view, 2131297286);
            if (contactsRecycler == null) {
                break bindViews;
            }
            missingId = 2131297287;
            TextView contactsTitle = (TextView) ViewFinder.findChildViewById(view, 2131297287);
            if (contactsTitle == null) {
                break bindViews;
            }
            missingId = 2131297288;
            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131297288) == null) {
                break bindViews;
            }
            missingId = 2131297289;
            TextView contactsStatusLabel = (TextView) ViewFinder.findChildViewById(view, 2131297289);
            if (contactsStatusLabel == null) {
                break bindViews;
            }
            missingId = 2131297507;
            TextInputEditText targetEdit = (TextInputEditText) ViewFinder.findChildViewById(view, 2131297507);
            if (targetEdit == null) {
                break bindViews;
            }
            missingId = 2131297508;
            TextInputLayout targetEditLayout = (TextInputLayout) ViewFinder.findChildViewById(view, 2131297508);
            if (targetEditLayout == null) {
                break bindViews;
            }
            missingId = 2131297549;
            LinearLayout topBar = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
            if (topBar == null) {
                break bindViews;
            }
            missingId = 2131297651;
            if ((ShapeableImageView) ViewFinder.findChildViewById(view, 2131297651) == null) {
                break bindViews;
            }
            missingId = 2131297652;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297652) == null) {
                break bindViews;
            }
            missingId = 2131297653;
            LinearLayout userCard = (LinearLayout) ViewFinder.findChildViewById(view, 2131297653);
            if (userCard == null) {
                break bindViews;
            }
            missingId = 2131297655;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297655) == null) {
                break bindViews;
            }
            missingId = 2131297656;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297656) == null) {
                break bindViews;
            }
            missingId = 2131297659;
            MaterialButton confirmButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297659);
            if (confirmButton == null) {
                break bindViews;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            // The arguments must follow WalletBinding's constructor order exactly; the binding's
            // field names, such as targetInput or contactsList, differ from these local names.
            binding = new WalletBinding(rootLayout, amountInput, backImage, messageLayout, messageLabel,
                    detailsInput, headerTitle, headerSubtitle, mobileInput, nameInput,
                    noteInput, payLayout, payButton, payWalletButton,
                    payUpiButton, pickContactButton, recentStatusLabel, recentLayout, contactsRecycler,
                    contactsTitle, contactsStatusLabel, targetEdit, targetEditLayout, topBar,
                    userCard, confirmButton);
            setContentView(rootLayout);
            EdgeToEdgeHelper.apply(binding.root);
            getSharedPreferences("wallet_prefs", 0);
            paymentHelper = new WalletTransactionStore(this);
            // A session without the logged_in flag is sent to MainActivity with a login_only gate
            // extra, and this screen finishes. Returning here skips all listener setup.
            if (!(sessionPrefs = new TokenStore(this, 1)).getFlag("logged_in")) {
                Intent intent = new Intent(this, MainActivity.class).addFlags(603979776)
                        .putExtra("login_gate_action", "login_only");
                startActivity(intent);
                finish();
                return;
            }
            UserRole role = sessionPrefs.getRole();
            // A missing role counts as USER. Any other role gets a warning snackbar and the screen
            // closes.
            if ((role == null ? defaultRole : role) != defaultRole) {
                RechargeApi.showWarningSnackbar(this, "Pay Anyone is available for user accounts only.", 60);
                finish();
                return;
            }
            LinearLayout insetsRoot = (LinearLayout) binding.insetsRoot;
            MultiCallback insetsCallback = new MultiCallback(12, this);
            InsetsHelper.setInsetsListener(insetsRoot, insetsCallback);
            // The back, wallet-mode, UPI-mode, verify, action and secondary-action buttons each
            // get a PayAnyoneClickListener2 bound to this activity with indices 0 to 5.
            binding.backButton.setOnClickListener(new PayAnyoneClickListener2(this, 0));
            binding.walletModeButton.setOnClickListener(new PayAnyoneClickListener2(this, 1));
            binding.upiModeButton.setOnClickListener(new PayAnyoneClickListener2(this, 2));
            binding.verifyButton.setOnClickListener(new PayAnyoneClickListener2(this, 3));
            ((RecyclerView) binding.contactsList).setLayoutManager(new LinearLayoutManager(this));
            ((RecyclerView) binding.contactsList).setAdapter((ItemListAdapter) adapterHolder.getValue());
            ((RecyclerView) binding.contactsList).setNestedScrollingEnabled(false);
            ((RecyclerView) binding.contactsList).setItemAnimator(null);
            // The debouncer and the ErrorClearingWatcher are both attached to the same search
            // field. A ViewAttachListener on that field is registered next.
            TextView searchField = (TextInputEditText) binding.searchInput;
            ActivityRunnable searchAction = new ActivityRunnable(10, this);
            searchDebouncer = new HttpRequest(17, searchField, searchAction);
            searchField.addTextChangedListener(new ErrorClearingWatcher(10, this));
            ((TextInputEditText) binding.searchInput).addOnAttachStateChangeListener(new ViewAttachListener(6, this));
            binding.actionButton.setOnClickListener(new PayAnyoneClickListener2(this, 4));
            binding.secondaryActionButton.setOnClickListener(new PayAnyoneClickListener2(this, 5));
            // This runs before the loading labels are set, so the initial hint, title and subtitle
            // match the WALLET default and no selection is carried in.
            updateModeUi();
            WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
            TextView recentText = binding.recentStatusText;
            Context context = WalletHubClient.appContext;
            String recentLabel = "Loading recent payments...";
            if (context != null) {
                String translated = walletHubClient.translate(context, "Loading recent payments...");
                if (translated != null) {
                    recentLabel = translated;
                }
            }
            recentText.setText(recentLabel);
            binding.recentStatusText.setVisibility(0);
            TextView contactsText = binding.contactsStatusText;
            Context context2 = WalletHubClient.appContext;
            String contactsLabel = "Loading contacts...";
            if (context2 != null) {
                String translated = walletHubClient.translate(context2, "Loading contacts...");
                if (translated != null) {
                    contactsLabel = translated;
                }
            }
            contactsText.setText(contactsLabel);
            binding.contactsStatusText.setVisibility(0);
            // Starts only after both status labels are visible, so the loading text is on screen
            // before the background thread runs.
            PayAnyoneTask loader = new PayAnyoneTask(this, 0);
            new Thread(loader).start();
            return;
        }
        // Reached only by a break out of bindViews, since the successful path returns inside the
        // block.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * A fallbackMode of "other" is refused with a message. "dmt_upi", or UPI as the current mode,
     * sends "upi", and everything else sends "wallet". Name, wallet id and mobile come from the
     * contact when non-blank and otherwise from the explicit arguments, while the UPI id and image
     * URL always come from the contact.
     */
    public final void openPaySecurely(String fallbackMode, Recipient contact, String recipientName,
            String recipientWalletId, String recipientMobile, double amount) {
        if (fallbackMode.equals("other")) {
            showMessage("Please select Wallet or DMT/UPI");
            return;
        }
        String mode = !fallbackMode.equals("dmt_upi") && paymentMode != PaymentMode.UPI ? "wallet" : "upi";
        Intent intent = new Intent(this, PaySecurelyActivity.class).putExtra("extra_mode", mode);
        String name = contact.name;
        Intent withName = intent.putExtra("extra_name", !StringsKt.isBlank(name) ? name : recipientName);
        String walletId = contact.walletId;
        Intent withWallet = withName.putExtra("extra_wallet_id",
                !StringsKt.isBlank(walletId) ? walletId : recipientWalletId);
        String mobile = contact.mobile;
        startActivity(withWallet.putExtra("extra_mobile", !StringsKt.isBlank(mobile) ? mobile : recipientMobile)
                .putExtra("extra_upi_id", contact.upiId)
                .putExtra("extra_profile_image_url", contact.profileImageUrl)
                .putExtra("extra_preset_amount",
                        String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(amount)}, 1))));
    }

    /**
     * Chooses the id to fill for the current mode and verifies it. For example, in UPI mode a
     * contact with a blank upiId and walletId "W1" switches the screen to wallet mode, shows "UPI
     * id unavailable, wallet mode selected", fills "W1" and verifies. In wallet mode a contact
     * with only a UPI id gets "No valid payment ID is available for this contact".
     */
    public final void selectContact(DirectoryContact contact) {
        PaymentMode modeForFill = paymentMode;
        int ordinal = modeForFill.ordinal();
        String targetNow;
        if (ordinal != 0) {
            if (ordinal != 1) {
                Errors.unreachable();
                return;
            }
            targetNow = contact.upiId;
        } else {
            targetNow = contact.walletId;
            if (StringsKt.isBlank(targetNow)) {
                // A wallet-mode fill uses the mobile reduced to its last 10 digits, not the mobile
                // as typed.
                targetNow = extractPhoneDigits(contact.mobile);
            }
        }
        if (StringsKt.isBlank(targetNow)) {
            // No id for the current mode: fall back to the wallet id or mobile.
            targetNow = contact.walletId;
            if (StringsKt.isBlank(targetNow)) {
                targetNow = extractPhoneDigits(contact.mobile);
            }
            // Only UPI mode can switch. In wallet mode the fallback repeats the lookup that has
            // already failed, so the target is cleared.
            if (paymentMode == PaymentMode.UPI && !StringsKt.isBlank(targetNow)) {
                modeForFill = PaymentMode.WALLET;
            } else {
                targetNow = "";
            }
        }
        if (StringsKt.isBlank(targetNow)) {
            showMessage("No valid payment ID is available for this contact");
            return;
        }
        // The mode must change before verifyTarget runs: otherwise the UPI "@" check would reject
        // the wallet id just filled in. updateModeUi does not touch the target field, so the fill
        // below survives it.
        if (modeForFill != paymentMode) {
            paymentMode = modeForFill;
            updateModeUi();
            showMessage("UPI id unavailable, wallet mode selected");
        }
        ((TextInputEditText) binding.targetInput).setText(targetNow);
        verifyTarget();
    }

    /**
     * Clears the container first, so repeated calls never stack duplicate rows. A row with no
     * recorded payment reads "Tap to pay". Otherwise its subtitle joins the amount and a relative
     * age with " | ". For example, 12550 paise paid 90 minutes ago gives 125.50 in the en-IN
     * currency format, then "1h ago".
     */
    public final void renderRecentPayments() {
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        binding.recentContainer.removeAllViews();
        if (recentPayments.isEmpty()) {
            TextView textView = binding.recentStatusText;
            Context context = WalletHubClient.appContext;
            String label = "No recent payments yet";
            if (context != null) {
                String translated = walletHubClient.translate(context, "No recent payments yet");
                if (translated != null) {
                    label = translated;
                }
            }
            textView.setText(label);
            binding.recentStatusText.setVisibility(0);
            return;
        }
        binding.recentStatusText.setVisibility(8);
        for (DirectoryContact contact : (List<DirectoryContact>) recentPayments) {
            LayoutInflater layoutInflater = getLayoutInflater();
            View row = layoutInflater.inflate(2131492946, binding.recentContainer, false);
            ImageView avatar = (ImageView) row.findViewById(2131296402);
            TextView initials = (TextView) row.findViewById(2131296403);
            TextView name = (TextView) row.findViewById(2131296943);
            TextView subtitle = (TextView) row.findViewById(2131296899);
            name.setText(contact.name);
            String subtitleText = "Tap to pay";
            // A lastPaidAt of 0 keeps "Tap to pay". An amount of 0 drops the amount part, leaving
            // only the age.
            if (contact.lastPaidAt > 0L) {
                long amountPaise = contact.lastPaidAmountPaise;
                String amountLabel;
                if (amountPaise > 0L) {
                    amountLabel = CodeHelpers.currencyFormatFor("en", "IN").format(amountPaise / 100.0);
                } else {
                    amountLabel = "";
                }
                long paidAt = contact.lastPaidAt;
                String dateLabel;
                if (paidAt <= 0L) {
                    dateLabel = "";
                } else {
                    // Times in the future are clamped to 0 ms and show "Just now". Hours are
                    // floored, so 119 minutes gives "1h ago". From 1440 to 2879 minutes the row
                    // shows "Yesterday", and from 2880 minutes on it shows the day and month.
                    long diffMillis = System.currentTimeMillis() - paidAt;
                    if (diffMillis < 0L) {
                        diffMillis = 0L;
                    }
                    long minutes = diffMillis / 60000L;
                    if (minutes < 1L) {
                        dateLabel = "Just now";
                    } else if (minutes < 60L) {
                        dateLabel = minutes + "m ago";
                    } else if (minutes < 1440L) {
                        dateLabel = minutes / 60L + "h ago";
                    } else if (minutes < 2880L) {
                        dateLabel = "Yesterday";
                    } else {
                        dateLabel = new SimpleDateFormat("dd MMM", new Locale("en", "IN")).format(new Date(paidAt));
                    }
                }
                Iterable<?> parts = CollectionsKt.listOf(new String[]{amountLabel, dateLabel});
                ArrayList<Object> nonBlankParts = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                String joined = CollectionUtils2.joinToString(nonBlankParts, " | ", null, 62);
                if (!StringsKt.isBlank(joined)) {
                    subtitleText = joined;
                }
            }
            // The whole composed subtitle is passed to translate as one string, not its parts
            // separately.
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = walletHubClient.translate(context, subtitleText);
                if (translated != null) {
                    subtitleText = translated;
                }
            }
            subtitle.setText(subtitleText);
            WalletHubClient.bindAvatar(avatar, initials, contact.name, contact.profileImageUrl, null, null);
            // Each row's listener captures that row's own contact, with index 0.
            row.setOnClickListener(new PayAnyoneClickListener(this, contact, 0));
            binding.recentContainer.addView(row);
        }
    }

    /**
     * Lower-cases the trimmed query and also keeps its digits. A blank query shows every contact.
     * A contact matches when its name, wallet id or UPI id contains the query, or when the query
     * has digits that appear in the contact's mobile digits. For example, "12 34" matches a mobile
     * "(555) 123-4567" through "1234". A query with more than 10 digits cannot match through the
     * mobile, because mobile digits are cut to the last 10.
     */
    public final void filterContacts(String query) {
        WalletHubClient walletHubClient = WalletHubClient.INSTANCE;
        String trimmed = StringsKt.trim(query).toString();
        Locale locale = Locale.US;
        String needle = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
        StringBuilder builder = new StringBuilder();
        int length = needle.length();
        for (int i = 0; i < length; i++) {
            char charAt = needle.charAt(i);
            if (Character.isDigit(charAt)) {
                builder.append(charAt);
            }
        }
        String digitsOnly = builder.toString();
        List list = allContacts;
        if (!StringsKt.isBlank(needle)) {
            ArrayList<Object> matches = new ArrayList<>();
            for (Object item : allContacts) {
                DirectoryContact contact = (DirectoryContact) item;
                Locale locale2 = Locale.US;
                String name = contact.name.toLowerCase(locale2);
                // A contact matches on name, mobile digits, wallet id or UPI id.
                if (!StringsKt.contains(name, needle, false)
                        && (StringsKt.isBlank(digitsOnly)
                        || !StringsKt.contains(extractPhoneDigits(contact.mobile), digitsOnly, false))) {
                    String walletId = contact.walletId.toLowerCase(locale2);
                    if (!StringsKt.contains(walletId, needle, false)) {
                        String upiId = contact.upiId.toLowerCase(locale2);
                        if (!StringsKt.contains(upiId, needle, false)) {
                            continue;
                        }
                    }
                }
                matches.add(item);
            }
            list = matches;
        }
        TextView textView = binding.contactsHeader;
        // The header count is the size of the filtered list, not of allContacts.
        String header = CodeHelpers.concatIntAndStrings(list.size(), "Registered Contacts (", ")");
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = walletHubClient.translate(context, header);
            if (translated != null) {
                header = translated;
            }
        }
        textView.setText(header);
        ItemListAdapter itemListAdapter = (ItemListAdapter) adapterHolder.getValue();
        // Each row pairs the paymentMode at submit time with its contact, so the rows keep that
        // mode until this method runs again.
        ArrayList<Object> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Object item : list) {
            PaymentMode mode = paymentMode;
            items.add(new Pair2(mode, (DirectoryContact) item));
        }
        itemListAdapter.submitList(items);
        // An empty result shows "No registered contacts found" when there are no contacts at all,
        // and "No match found" when only the filter removed them.
        if (list.isEmpty()) {
            TextView textView2 = binding.contactsStatusText;
            String status;
            if (allContacts.isEmpty()) {
                status = "No registered contacts found";
            } else {
                status = "No match found";
            }
            Context context2 = WalletHubClient.appContext;
            if (context2 != null) {
                String translated = walletHubClient.translate(context2, status);
                if (translated != null) {
                    status = translated;
                }
            }
            textView2.setText(status);
            binding.contactsStatusText.setVisibility(0);
            return;
        }
        binding.contactsStatusText.setVisibility(8);
    }
}
