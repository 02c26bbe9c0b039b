/*
 * Runs a wallet screen: it binds the layout, checks session and role, shows balance, profile and a
 * payment QR, and builds a searchable transaction history. mergeTransactions joins incoming
 * TransactionRecords with WalletTxn entries from WalletTransactionStore and with saved load
 * requests. It removes duplicates by id, fingerprint and 30-second keys, and updateHistory turns
 * the result into rows with running balances for ExpenseListPresenter. Top-ups go through a
 * RechargeSheet: showTopUp restores or starts an order, startPaymentWait and checkPaymentStatus
 * hand work to threads, and onPaymentConfirmed clears the order and stores the new balance. The
 * flags paymentInFlight, statusCheckRunning, refreshing and pendingOrder keep these steps from
 * overlapping.
 */
package talrotor.recharge;

import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.Action;
import unnamed.ActivityCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.AnimationUpdateHandler;
import unnamed.BackgroundRefresh;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.Callback;
import unnamed.ClickListener;
import com.google.zxing.BarcodeFormat;
import unnamed.CodeHelpers;
import com.google.zxing.common.BitMatrix;
import kotlin.collections.CollectionsKt;
import unnamed.CollectionUtils2;
import kotlin.collections.ArraysKt;
import androidx.core.content.ContextCompat;
import unnamed.DateParser;
import unnamed.DialogWindows;
import android.app.Dialog;
import unnamed.DispatchTask2;
import kotlin.collections.EmptySet;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ExpenseListPresenter;
import kotlin.collections.SetsKt;
import unnamed.FilterState;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.InputBinding;
import unnamed.InsetsHelper;
import androidx.core.view.ViewCompat;
import kotlin.ranges.IntRange;
import kotlin.collections.EmptyList;
import unnamed.MapHelpers;
import unnamed.MatcherSupport;
import unnamed.RegexCompiler;
import unnamed.NotificationCenter;
import unnamed.RegexMatch;
import unnamed.Pair2;
import unnamed.PaymentProcessor;
import unnamed.WalletQrOrderCache;
import unnamed.PendingQrOrder;
import unnamed.PendingGroup;
import unnamed.PostedTask;
import unnamed.QrRestoreTask;
import unnamed.RechargeApi;
import unnamed.RechargeSheet;
import kotlin.text.StringsKt;
import unnamed.ResultCallback;
import unnamed.ActionDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import unnamed.SortKeyComparator;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.TimestampComparator;
import unnamed.TokenStore;
import unnamed.Transaction;
import unnamed.TransactionRecord;
import unnamed.UserRole;
import unnamed.ViewFinder;
import unnamed.WalletBinding;
import unnamed.WalletHubClient;
import unnamed.WalletPrefs;
import unnamed.WalletQrLoader;
import unnamed.WalletTransactionStore;
import unnamed.WalletTxn;
import kotlin.Result.Failure;
import unnamed.Result;

/**
 * The stores sessionPrefs, walletPrefs and walletTxnStore are assigned only in onCreate, so any
 * method that reads them needs onCreate to have reached that point first.
 */
public final class WalletActivity extends BaseActivity {

    public static final int BASE_MODE = 0;

    public WalletBinding binding;
    public WalletPrefs walletPrefs;
    public WalletTransactionStore walletTxnStore;
    public TokenStore sessionPrefs;
    public AlertDialog dialog;
    /**
     * Runnable currently queued on mainHandler by startPolling; stopPolling removes it from the
     * queue and sets this to null, so at most one poller from this class waits at a time.
     */
    public PostedTask statusPoller;
    /**
     * Amount in rupees of the gateway order restored in showTopUp from the saved JSON; showTopUp
     * resets it to 0 before trying any restore.
     */
    public double pendingAmount;
    /**
     * Reset to 0 each time startPolling begins a new round.
     */
    public int pollAttempts;
    public ExpenseListPresenter historyUi;
    /**
     * Sheet from the last showTopUp; it stays assigned after the sheet closes and is cleared only
     * in onDestroy, so callers test sheet.isShowing() rather than null to know whether it is open.
     */
    public RechargeSheet topUpSheet;
    /**
     * Set by startPaymentWait; while true, showTopUp returns at once and a second startPaymentWait
     * does nothing.
     */
    public boolean paymentInFlight;
    /**
     * Set by checkPaymentStatus before it starts a status thread, so repeated taps cannot start
     * overlapping checks while it stays true.
     */
    public boolean statusCheckRunning;
    /**
     * Incremented by startPaymentWait; each wait's number goes to its WalletQrLoader together with
     * the sheet.
     */
    public int requestSeq;
    /**
     * Carried across recreation through the "wallet-qr-export" key, read in onCreate and written
     * in onSaveInstanceState.
     */
    public String qrExport;
    public boolean refreshDone;
    /**
     * Guard for refreshWallet: a call made while this is true returns without starting a second
     * thread.
     */
    public boolean refreshing;

    public String paymentUri = "";
    public String walletId = "";
    /**
     * Replaced in updateProfileUi by the trimmed profile name, or again by "Demo User" when that
     * is blank; updateHeader takes its first letter for the avatar.
     */
    public String displayName = "Demo User";

    /**
     * Bound to the main looper, so the status poller and the delayed refresh posted from
     * onPaymentConfirmed both run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Id of the gateway order the sheet is showing; when non-blank it blocks startPaymentWait,
     * enables checkPaymentStatus and lets onStart resume polling. showTopUp and onPaymentConfirmed
     * clear it.
     */
    public String pendingOrder = "";

    /**
     * Registered with a create-document contract for a PNG, so launching it lets the user pick
     * where a new image file is written; its result goes to ActivityCallback code 1.
     */
    public final ActivityResultLauncher imagePicker;
    public final LinkedHashSet seenKeys;
    /**
     * Asks for the notification permission from onCreate; its result goes to ActivityCallback code
     * 3.
     */
    public final ActivityResultLauncher permissionLauncher;

    /**
     * All launchers are registered while the activity is being constructed, ahead of onCreate; the
     * Activity Result API accepts registration only before the activity is started.
     */
    public WalletActivity() {
        ActivityResultContracts.CreateDocument pngContract = new ActivityResultContracts.CreateDocument("image/png");
        imagePicker = registerForResult(new ActivityCallback(this, 1), pngContract);
        seenKeys = new LinkedHashSet<>();
        ActivityResultContract contract = new ActivityResultContracts.OpenDocument();
        registerForResult(new ActivityCallback(this, 2), contract);
        ActivityResultContract permissionContract = new ActivityResultContracts.RequestPermission();
        permissionLauncher = registerForResult(new ActivityCallback(this, 3), permissionContract);
    }

    /**
     * Uses the en-IN currency format, so 1234.5 comes out with the rupee symbol, comma grouping
     * and two decimals. A new formatter is created on every call.
     */
    public static String formatRupees(double v) {
        NumberFormat nf = NumberFormat.getCurrencyInstance(new Locale("en", "IN"));
        return nf.format(v);
    }

    /**
     * Rounds to the nearest paisa and clamps negatives to 0. 0.29 rupees gives 29 paise, although
     * 0.29 * 100 is slightly below 29 in double arithmetic.
     */
    public static long amountPaise(TransactionRecord e) {
        // A value parseAmount cannot read, such as "abc", counts as 0 paise; "Rs. -5" parses to
        // -5.0 and is then clamped to 0.
        Double parsed = WalletActivity.parseAmount(e.amount);
        long p = Math.round((parsed != null ? parsed.doubleValue() : 0.0) * 100.0);
        return p >= 0L ? p : 0L;
    }

    // Ranks a reference id; higher scores mean a more authoritative id format.
    public static int scoreReference(String raw) {
        // Trimmed and upper-cased with Locale.US first, so " wtx-ab12" scores exactly like
        // "WTX-AB12".
        String upper = StringsKt.trim(raw).toString();
        Locale locale = Locale.US;
        upper = CodeHelpers.toUpperCaseWith(locale, upper, locale);
        // Blank ids score the minimum int, so any non-blank id outranks them.
        if (StringsKt.isBlank(upper)) {
            return Integer.MIN_VALUE;
        }
        int score;
        // Patterns are tried from most to least specific and the first match sets the base;
        // "REQ-1234" therefore gets 500 and never reaches the broader two-to-six-letter prefix
        // rule worth 450.
        if (CodeHelpers.regexMatches("^WTX-[0-9A-Z]{4,}$", upper)) {
            score = 700;
        } else if (CodeHelpers.regexMatches("^WTX[0-9A-Z]{4,}$", upper)) {
            score = 650;
        } else if (CodeHelpers.regexMatches("^TXN-[0-9A-Z]{4,}$", upper)) {
            score = 600;
        } else if (CodeHelpers.regexMatches("^TXN[0-9A-Z]{4,}$", upper)) {
            score = 550;
        } else if (CodeHelpers.regexMatches("^REQ-[0-9A-Z-]{4,}$", upper)) {
            score = 500;
        } else if (CodeHelpers.regexMatches("^[A-Z]{2,6}-[0-9A-Z-]{4,}$", upper)) {
            score = 450;
        } else if (CodeHelpers.regexMatches("^[A-Z]{2,}[0-9]{4,}$", upper)) {
            score = 350;
        } else if (CodeHelpers.regexMatches("^[0-9]{10,}$", upper)) {
            score = 200;
        } else {
            // Runs of 24 or more letters and digits score 100, below every other shape, while a
            // value matching none of the patterns gets 250.
            score = CodeHelpers.regexMatches("^[A-Z0-9]{24,}$", upper) ? 100 : 250;
        }
        // Length is subtracted so shorter ids win within one shape: "WTX-AB12" scores 700 - 8 =
        // 692 and "TXN123456" scores 550 - 9 = 541. mergeTransactions swaps in a stored id only
        // when its score is strictly higher.
        return score - upper.length();
    }

    /**
     * Returns "" for placeholder text, compared after trimming and ignoring case except for "-": "
     * N/A " and "Demo User" both become "". Any other text comes back trimmed.
     */
    public static String cleanValue(String value) {
        String s = StringsKt.trim(value).toString();
        if (s.length() == 0 || s.equalsIgnoreCase("n/a") || s.equalsIgnoreCase("na") ||
                s.equalsIgnoreCase("null") || s.equals("-") || s.equalsIgnoreCase("demo user")) {
            return "";
        }
        return s;
    }

    /**
     * Builds a square 900 by 900 ARGB bitmap from a QR matrix of the same size, so each matrix
     * cell maps to exactly one pixel.
     */
    public static Bitmap buildQrBitmap(String content) {
        int size = 900;
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            // The encoder failure reaches the caller unchanged, as an unchecked throw.
            throw rethrow(e);
        }
        Bitmap bmp = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        // Fills the bitmap with 810 000 separate setPixel calls on the caller's thread;
        // updateProfileUi calls this directly.
        for (int x = 0; x < size; x++) {
            for (int y = 0; y < size; y++) {
                bmp.setPixel(x, y, matrix.get(x, y) ? -16777216 : -1);
            }
        }
        return bmp;
    }

    /**
     * The amount is printed as its absolute value with Locale.US, so the sign comes only from
     * isCredit: (-150.5, false) gives "Rs. 150.50 has been debited from your wallet."
     */
    public static String creditMessage(double amountRupees, boolean isCredit) {
        String fmt = String.format(Locale.US, "Rs. %.2f", Double.valueOf(Math.abs(amountRupees)));
        if (isCredit) {
            return fmt + " has been credited to your wallet.";
        }
        return fmt + " has been debited from your wallet.";
    }

    public static boolean isPending(TransactionRecord e) {
        // An id starting with "REQ-", in any case, marks the record pending whatever its status
        // says.
        if (StringUtils2.startsWithOptionalCase(e.txnId, "REQ-", true)) {
            return true;
        }
        String s = StringsKt.trim(e.status).toString();
        Locale locale = Locale.US;
        s = CodeHelpers.toLowerCaseWith(locale, s, locale);
        // Status is compared whole after trimming and lower-casing: "In_Process" is pending, "in
        // progress" is not.
        Set allowed = SetsKt.setOf(new String[]{"pending", "processing", "inprocess", "in_process", "review"});
        return allowed.contains(s);
    }

    /**
     * Persists at most 50 requests, the first 50 under TimestampComparator(4), as a JSON array;
     * the field names written here are the ones loadPendingRequests reads back.
     */
    public final void savePendingRequests(ArrayList list) {
        try {
            List limited = CollectionUtils2.take(50, CollectionsKt.sortedWith(list, new TimestampComparator(4)));
            JSONArray arr = new JSONArray();
            for (PendingGroup p : (List<PendingGroup>) limited) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("request_id", p.requestId);
                jSONObject.put("amount_paise", p.amountPaise);
                jSONObject.put("payment_method", p.paymentMethod);
                jSONObject.put("remark", p.remark);
                jSONObject.put("created_at", p.createdAt);
                arr.put(jSONObject);
            }
            SharedPreferences sp = this.getSharedPreferences("wallet_pending_requests", 0);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a following loadPendingRequests already sees the new array.
            sp.edit().putString("pending_load_requests", arr.toString()).apply();
        } catch (Throwable t) {
            // JSON errors are rethrown unchecked; when this runs inside loadPendingRequests, that
            // method's catch turns them into an empty result.
            throw rethrow(t);
        }
    }

    /**
     * Keeps the first of each group of near-identical requests, taken in TimestampComparator(0)
     * order. Each item is compared only with items already kept, never with dropped ones.
     */
    public static ArrayList dedupeRequests(List in) {
        ArrayList out = new ArrayList();
        List sortedList = CollectionsKt.sortedWith(in, new TimestampComparator(0));

        for (Object itemObj : sortedList) {
            PendingGroup item = (PendingGroup) itemObj;
            boolean foundDuplicate = false;

            if (!out.isEmpty()) {
                for (Object seenObj : out) {
                    PendingGroup seen = (PendingGroup) seenObj;
                    // Duplicate means equal paise, the same method ignoring case, equal remarks
                    // ignoring case with nulls allowed, and creation times at most 20 000 ms
                    // apart. With A at 0, B at +15 s and C at +30 s, otherwise equal, B is dropped
                    // but C is kept, since C is 30 s from A and B was never kept; the same pair
                    // survives whichever end the order starts from.
                    if (seen.amountPaise == item.amountPaise
                            && seen.paymentMethod.equalsIgnoreCase(item.paymentMethod)
                            && StringUtils2.equalsIgnoreCaseNullSafe(seen.remark, item.remark)
                            && Math.abs(seen.createdAt - item.createdAt) <= 20000L) {
                        foundDuplicate = true;
                        break;
                    }
                }
            }

            if (!foundDuplicate)
                out.add(item);
        }

        return out;
    }

    /**
     * Tests whether text reads like a name: at least 3 characters, no "@", no "AKS" followed by
     * four or more letters or digits, at most 2 digits and at least 3 letters. "Corner Shop 12"
     * passes; "Shop 123" fails on its third digit; "AB" fails on length.
     */
    public static boolean isValidReference(String value) {
        String s = StringsKt.trim(value).toString();
        if (s.length() < 3) return false;
        if (StringsKt.contains(s, "@", false)) return false;
        Pattern pattern = Pattern.compile("AKS[0-9A-Z]{4,}", RegexCompiler.ensureUnicodeCase(2));
        Matcher matcher = pattern.matcher(s);
        // find() searches anywhere in the text, so a code embedded mid-string rejects the whole
        // value.
        if (matcher.find()) return false;
        int digits = 0;
        int i = 0;
        while (i < s.length()) {
            if (Character.isDigit(s.charAt(i))) {
                digits++;
            }
            i++;
        }
        if (digits > 2) return false;
        int letters = 0;
        i = 0;
        while (i < s.length()) {
            if (Character.isLetter(s.charAt(i))) {
                letters++;
            }
            i++;
        }
        return letters >= 3;
    }

    /**
     * Lower-cases with Locale.US, then drops every character outside a to z and 0 to 9: "Demo
     * Wallet!" becomes "demowallet". Letters outside ASCII are dropped too, so a name written
     * wholly in another script normalizes to "".
     */
    public static String normalizeKey(String value) {
        String s = value;
        Locale locale = Locale.US;
        s = CodeHelpers.toLowerCaseWith(locale, s, locale);
        s = CodeHelpers.regexReplaceAll("[^a-z0-9]", s, "");
        return s;
    }

    /**
     * True when the text names the current user or a placeholder account; compared after
     * normalizeKey, so spacing, case and punctuation are ignored.
     */
    public final boolean isOwnName(String raw) {
        String key = WalletActivity.normalizeKey(raw);
        // Text with no ASCII letters or digits is never treated as the user's own name.
        if (StringsKt.isBlank(key)) {
            return false;
        }
        // Any key containing "demowallet" matches, so a handle like "someone@demowallet", which
        // normalizes to "someonedemowallet", counts as the user's own.
        if (StringsKt.contains(key, "demowallet", false) || SetsKt.setOf(new String[]{"demowallet", "demowalletuser", "demouser", "walletuser", "unknownuser"}).contains(key)) {
            return true;
        }
        TokenStore tokenStore = this.sessionPrefs;
        // Without a saved profile_name the comparison key is blank, and only the placeholder
        // checks above can match.
        String string = tokenStore.getString("profile_name");

        if (string == null) {
            string = "";
        }
        String profileKey = WalletActivity.normalizeKey(string);

        return !StringsKt.isBlank(profileKey) && key.equals(profileKey);
    }

    /**
     * Reduces a text fragment to a bare name, or returns null when what is left fails
     * isValidReference. The steps run in order, each on the previous result.
     */
    public static String extractCounterparty(String text) {
        // Trailing "to ..." and "from ..." clauses are cut only when everything after the keyword
        // up to the end is letters, digits, spaces or ._@()-.
        String s = text.replaceAll("(?i)\\bto\\b\\s+[a-z0-9 ._@()-]+$", "");

        s = CodeHelpers.regexReplaceAll(
                "(?i)\\bfrom\\b\\s+[a-z0-9 ._@()-]+$",
                s,
                "");

        // Cuts from the first transaction word to the end: "Corner Shop (9876543210) paid Rs 200"
        // becomes "Corner Shop (9876543210) ".
        s = CodeHelpers.regexReplaceAll(
                "(?i)\\b(has|have|had|sent|send|paid|pay|payment|credited|debited|transfer|txn|transaction|rs|inr)\\b.*$",
                s,
                "");

        // Parenthesised parts, matched lazily, become a space; the example turns into "Corner Shop
        // " plus spaces.
        s = CodeHelpers.regexReplaceAll(
                "\\(.*?\\)",
                s,
                " ");

        // Runs of 10 or more digits become a space, which takes out phone numbers written outside
        // parentheses.
        s = CodeHelpers.regexReplaceAll(
                "[0-9]{10,}",
                s,
                " ");

        Pattern codePattern = Pattern.compile("AKS[0-9A-Z]{4,}", RegexCompiler.ensureUnicodeCase(2));
        s = codePattern.matcher(s).replaceAll(" ");

        // Anything but ASCII letters, spaces and dots becomes a space, so no digit survives past
        // this step.
        s = CodeHelpers.regexReplaceAll("[^a-zA-Z .]", s, " ");

        Pattern p = Pattern.compile("\\s+");
        Matcher m = p.matcher(s);
        s = m.replaceAll(" ");

        // Whitespace is collapsed and trimmed last; the example ends as "Corner Shop", which
        // passes isValidReference.
        s = StringsKt.trim(s).toString();

        if (!WalletActivity.isValidReference(s)) {
            return null;
        }

        return s;
    }

    /**
     * Trims, removes all whitespace and upper-cases with Locale.US: " ab 12 cd " becomes "AB12CD".
     * Both key builders use it for account ids, so spacing differences do not split a key.
     */
    public static String stripWhitespace(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(trimmed);
        String withoutWhitespace = matcher.replaceAll("");
        Locale locale = Locale.US;
        String key = CodeHelpers.toUpperCaseWith(locale, withoutWhitespace, locale);
        return key;
    }

    /**
     * Keeps only digits; with 10 or more it keeps the last 10, so "+91 98765 43210" gives
     * "9876543210". Shorter results come back whole, and text without digits gives "".
     */
    public static String phoneDigits(String value) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            char ch = value.charAt(i);
            if (Character.isDigit(ch)) {
                sb.append(ch);
            }
        }

        String digits = sb.toString();
        if (digits.length() >= 10) {
            digits = StringsKt.takeLast(digits, 10);
        }
        return digits;
    }

    /**
     * Returns null when nothing numeric remains. "Rs. 1,250.50" loses its commas, then "Rs."
     * ignoring case, then everything but digits, signs and dots, leaving "1250.50", which parses
     * to 1250.5.
     */
    public static Double parseAmount(String raw) {
        String value = StringUtils2.replaceAll(raw, ",", "", false);
        value = CodeHelpers.regexReplaceAll("(?i)inr|rs\\.?", value, "");
        Pattern pattern = Pattern.compile("[^0-9+\\-.]");
        Matcher matcher = pattern.matcher(value);
        String cleaned = matcher.replaceAll("");
        String trimmed = StringsKt.trim(cleaned).toString();
        // Malformed leftovers such as "1.2.3" or "" give null, which every caller in this class
        // treats as 0.
        return StringsKt.toDoubleOrNull(trimmed);
    }

    /**
     * Maps free text to "DEBIT" or "CREDIT" by substring after lower-casing; debit words are
     * tested first, so "credit/debit" yields "DEBIT". "dr" and "cr" count only as the whole value.
     */
    public static String normalizeDirection(String value) {
        Locale locale = Locale.US;
        String raw = CodeHelpers.toLowerCaseWith(locale, value, locale);
        if (StringsKt.contains(raw, "debit", false) || raw.equals("dr") || StringsKt.contains(raw, "withdraw", false) || StringsKt.contains(raw, "sent", false)) {
            return "DEBIT";
        }
        if (!(StringsKt.contains(raw, "credit", false) || raw.equals("cr") || StringsKt.contains(raw, "receive", false) || StringsKt.contains(raw, "add", false))) {
            // Unrecognised text comes back upper-cased, or "-" when blank; classifyDirection
            // treats either as no answer.
            String upperCase = value.toUpperCase(locale);
            return StringsKt.isBlank(upperCase) ? "-" : upperCase;
        }
        return "CREDIT";
    }

    /**
     * Decides direction in stages and always returns "CREDIT" or "DEBIT": the direction field,
     * then the type field, then wording in the note, and last the sign of the amount.
     */
    public static String classifyDirection(TransactionRecord e) {
        int flags = RegexCompiler.ensureUnicodeCase(2);
        String d1 = normalizeDirection(e.direction);
        if (d1.equals("CREDIT") || d1.equals("DEBIT")) {
            return d1;
        }
        String d2 = normalizeDirection(e.type);
        if (d2.equals("CREDIT") || d2.equals("DEBIT")) {
            return d2;
        }
        String note = e.note;
        Locale locale = Locale.US;
        String notePrefix = CodeHelpers.toLowerCaseWith(locale, note, locale);

        // A note that starts with the word "debit" or "credit" decides before any keyword
        // counting.
        Pattern debitPrefix = Pattern.compile("^\\s*debit\\b", flags);
        if (debitPrefix.matcher(notePrefix).find()) {
            return "DEBIT";
        }

        Pattern creditPrefix = Pattern.compile("^\\s*credit\\b", flags);
        if (creditPrefix.matcher(notePrefix).find()) {
            return "CREDIT";
        }

        // Keywords are matched as substrings; the answer is taken here only when exactly one side
        // matched. "Money received from Corner Shop" has a credit word and no debit word, so it is
        // CREDIT.
        boolean credit = StringsKt.contains(notePrefix, "credit", false) ||
                StringsKt.contains(notePrefix, "credited", false) ||
                StringsKt.contains(notePrefix, "receive", false) ||
                StringsKt.contains(notePrefix, "received", false) ||
                StringsKt.contains(notePrefix, "add money", false) ||
                StringsKt.contains(notePrefix, "deposit", false);

        boolean debit = StringsKt.contains(notePrefix, "debit", false) ||
                StringsKt.contains(notePrefix, "debited", false) ||
                StringsKt.contains(notePrefix, "sent", false) ||
                StringsKt.contains(notePrefix, "withdraw", false) ||
                StringsKt.contains(notePrefix, "deduct", false);

        if (credit && !debit) {
            return "CREDIT";
        }
        if (debit && !credit) {
            return "DEBIT";
        }

        // When both sides or neither matched, phrases decide in this fixed order: "received from",
        // "credited", "sent to", "debited", then a bare " from " or " to ".
        Pattern receivedFrom = Pattern.compile("(?i)\\breceived\\b\\s+\\bfrom\\b");
        if (receivedFrom.matcher(notePrefix).find()) {
            return "CREDIT";
        }

        Pattern creditedWord = Pattern.compile("(?i)\\bcredited\\b");
        if (creditedWord.matcher(notePrefix).find()) {
            return "CREDIT";
        }

        Pattern sentTo = Pattern.compile("(?i)\\bsent\\b\\s+\\bto\\b");
        if (sentTo.matcher(notePrefix).find()) {
            return "DEBIT";
        }

        Pattern debitedWord = Pattern.compile("(?i)\\bdebited\\b");
        if (debitedWord.matcher(notePrefix).find()) {
            return "DEBIT";
        }

        if (StringsKt.contains(notePrefix, " from ", false)) {
            return "CREDIT";
        }

        if (StringsKt.contains(notePrefix, " to ", false)) {
            return "DEBIT";
        }

        // With no wording to go on, a negative amount is DEBIT and anything else, including an
        // unreadable amount, is CREDIT.
        Double parsed = WalletActivity.parseAmount(e.amount);
        return (parsed != null ? parsed.doubleValue() : 0.0) < 0.0 ? "DEBIT" : "CREDIT";
    }

    /**
     * Finds a display name for the other party, or "" when none is found. The counterparty field
     * is used first; the note is searched only when that field is missing, not name-like, a
     * generic label or the user's own name.
     */
    public final String counterpartyOf(TransactionRecord e) {

        String cleaned = cleanValue(e.counterparty);

        if (isValidReference(cleaned)) {
            String normalized = StringsKt.trim(cleaned).toString();
            String lower = CodeHelpers.toLowerCaseWith(Locale.US, normalized, Locale.US);

            // Generic labels are compared whole after trimming and lower-casing, so "Money
            // Received" is rejected but "Money Received Ltd" is not.
            if (!SetsKt.setOf(new String[]{"money received", "money sent", "wallet credit", "wallet debit",
                            "credit", "debit", "transaction"})
                    .contains(lower) && !isOwnName(cleaned)) {
                return cleaned;
            }
        }

        String note = cleanValue(e.note);
        if (StringsKt.isBlank(note)) return "";

        // FROM
        Pattern fromPattern = Pattern.compile("(?i)\\bfrom\\b\\s+([^,|\\n]+)");
        Matcher fromMatcher = fromPattern.matcher(note);

        RegexMatch fromResult;
        if ((fromResult = MatcherSupport.findMatch(fromMatcher, 0, note)) != null) {
            String value = (String) CollectionUtils2.getOrNull(1, fromResult.groupValues());
            String raw = (value == null) ? null : StringsKt.trim(value).toString();

            if (raw != null && !StringsKt.isBlank(raw)) {
                String candidate = extractCounterparty(raw);
                if (candidate != null && !isOwnName(candidate)) {
                    return candidate;
                }
            }
        }

        // TO
        Pattern toPattern = Pattern.compile("(?i)\\bto\\b\\s+([^,|\\n]+)");
        Matcher toMatcher = toPattern.matcher(note);

        RegexMatch match;
        if ((match = MatcherSupport.findMatch(toMatcher, 0, note)) != null) {
            String value = (String) CollectionUtils2.getOrNull(1, match.groupValues());
            String raw = (value == null) ? null : StringsKt.trim(value).toString();

            if (raw != null && !StringsKt.isBlank(raw)) {
                String candidate = extractCounterparty(raw);
                if (candidate != null && !isOwnName(candidate)) {
                    return candidate;
                }
            }
        }

        return "";
    }

    /**
     * Builds the dedup key for a stored WalletTxn as DIRECTION|paise|identity|bucket, the same
     * shape buildDedupKey makes for a TransactionRecord, so stored and incoming entries can be
     * compared.
     */
    public final String buildStoredKey(WalletTxn tx) {
        String type = tx.type;
        String counterparty = tx.counterparty;
        Locale locale = Locale.US;
        String rawDirection = CodeHelpers.toUpperCaseWith(locale, type, locale);

        // Stored entries with a blank type count as DEBIT.
        String direction = StringsKt.isBlank(rawDirection)
                ? "DEBIT"
                : rawDirection;

        String account = WalletActivity.stripWhitespace(tx.accountId);
        String phone = WalletActivity.phoneDigits(tx.phone);
        String upiHandle = StringsKt.trim(tx.upiHandle).toString().toLowerCase(locale);

        String partyKey = WalletActivity.normalizeKey(counterparty);
        if (isOwnName(counterparty)) {
            partyKey = null;
        }

        String identity = null;
        // Identity is the first non-blank of account id, phone digits, lower-cased UPI handle and
        // normalized counterparty; the counterparty drops out when isOwnName says it is the user.
        for (String candidate : (List<String>) ArraysKt.asList(new String[]{
                account,
                phone,
                upiHandle,
                partyKey == null ? "" : partyKey})) {
            if (!StringsKt.isBlank(candidate)) {
                identity = candidate;
                break;
            }
        }

        // Only when all four are blank does the normalized note become the identity; it may itself
        // be "", which still yields a key.
        if (identity == null) {
            identity = WalletActivity.normalizeKey(tx.note);
        }

        // 30-second time bucket
        long time = tx.timeMillis / 30000L;

        // A CREDIT of 50 000 paise with phone "98765 43210" at 1 000 000 ms gives
        // "CREDIT|50000|9876543210|33". Times of 29 999 ms and 30 001 ms fall into different
        // buckets although they are 2 ms apart.
        return CollectionUtils2.joinToString(ArraysKt.asList(new String[]{direction, String.valueOf(tx.amountPaise), identity, String.valueOf(time)}), "|", null, 62);
    }

    /**
     * Same key shape as buildStoredKey, built from a TransactionRecord. Direction comes from
     * classifyDirection and the amount is parsed, rounded to paise and clamped at 0. Time comes
     * from DateParser in the same 30 000 ms bucket.
     */
    public final String buildDedupKey(TransactionRecord e) {
        // direction
        String direction = WalletActivity.classifyDirection(e);
        String counterparty = e.counterparty;

        Double parsed = parseAmount(e.amount);
        long amountPaise = Math.round((parsed != null ? parsed.doubleValue() : 0.0) * 100.0);
        if (amountPaise < 0) amountPaise = 0;

        String account = stripWhitespace(e.accountId);

        String phone = phoneDigits(e.phone);

        String upi = StringsKt.trim(e.upiHandle).toString();
        upi = CodeHelpers.toLowerCaseWith(Locale.US, upi, Locale.US);

        // Own-name counterparties are skipped exactly as in buildStoredKey, so both builders
        // choose the identity the same way.
        String name = normalizeKey(counterparty);
        if (isOwnName(counterparty)) {
            name = null;
        }

        String identity = null;
        for (String candidate : (List<String>) ArraysKt.asList(new String[]{
                account,
                phone,
                upi,
                name == null ? "" : name})) {
            if (!StringsKt.isBlank(candidate)) {
                identity = candidate;
                break;
            }
        }

        if (identity == null) {
            identity = normalizeKey(e.note);
        }

        long epoch = DateParser.parseDate(e.date);
        long window = epoch / 30000L;

        return CollectionUtils2.joinToString(
                ArraysKt.asList(new String[]{
                        direction,
                        String.valueOf(amountPaise),
                        identity,
                        String.valueOf(window)
                }),
                "|",
                null,
                62
        );
    }

    /**
     * Identity for list-level dedup: a trimmed id gives "txn:" plus the id, compared
     * case-sensitively; without an id the fingerprint stands in under "fp:", so the two kinds of
     * key never collide.
     */
    public static String historyKey(TransactionRecord entry) {
        String stableId = StringsKt.trim(entry.txnId).toString();
        if (!StringsKt.isBlank(stableId)) {
            return "txn:" + stableId;
        }
        return "fp:" + fingerprintOf(entry);
    }

    /**
     * Joins the trimmed id, type, amount, note and date with "|"; records that differ only in
     * surrounding spaces share a fingerprint. isApproved uses it as the approval record key.
     */
    public static String fingerprintOf(TransactionRecord e) {
        return CollectionUtils2.joinToString(ArraysKt.asList(new String[]{StringsKt.trim(e.txnId).toString(), StringsKt.trim(e.type).toString(), StringsKt.trim(e.amount).toString(), StringsKt.trim(e.note).toString(), StringsKt.trim(e.date).toString()}), "|", null, 62);
    }

    /**
     * Decides whether a credit came from an approved load request, checking a stored fingerprint,
     * then a stored transaction id, then wording. A hit from the second or third check writes to
     * preferences, so rendering the history can add approval records.
     */
    public final boolean isApproved(TransactionRecord entry) {
        String fp = fingerprintOf(entry);
        String txId = entry.txnId;
        Set empty = EmptySet.INSTANCE;

        boolean fpApproved = false;

        boolean blank = StringsKt.isBlank(fp);

        if (!blank) {
            Set<String> stored =
                    this.getSharedPreferences("wallet_balance_approvals", 0)
                            .getStringSet("approved_balance_fingerprints", empty);
            fpApproved = (stored == null ? empty : stored).contains(fp);
        }

        // A fingerprint hit returns at once without touching preferences again.
        if (fpApproved) return true;

        String trimmedTxId = StringsKt.trim(txId).toString();
        boolean txBlank = StringsKt.isBlank(trimmedTxId);

        boolean creditByTx;

        if (txBlank) {
            creditByTx = false;
        } else {
            Set<String> stored =
                    this.getSharedPreferences("wallet_balance_approvals", 0)
                            .getStringSet("approved_balance_txn_ids", empty);
            Set set = stored;
            if (stored == null) {
                set = empty;
            }
            creditByTx = set.contains(trimmedTxId);
        }

        // Found by id only: the fingerprint is recorded too, so the next check succeeds on the
        // first lookup.
        if (creditByTx) {
            this.saveApprovedFingerprint(fp);
            return true;
        }
        final String statusLower = CodeHelpers.toLowerCaseWith(
                Locale.US,
                StringsKt.trim(entry.status).toString(),
                Locale.US
        );

        final String noteLower = StringsKt.trim(entry.note)
                .toString()
                .toLowerCase(Locale.US);

        // Wording test: status or note mentions "approve", the note mentions a request, load
        // balance or wallet load, and the entry classifies as CREDIT. A credit with note "Load
        // balance request approved" passes, and both its fingerprint and its id are stored.
        final boolean hasApproved =
                StringsKt.contains(statusLower, "approve", false)
                        || StringsKt.contains(noteLower, "approve", false);

        final boolean isRequest =
                StringsKt.contains(noteLower, "request", false)
                        || StringsKt.contains(noteLower, "load balance", false)
                        || StringsKt.contains(noteLower, "wallet load", false);

        if (hasApproved && isRequest && WalletActivity.classifyDirection(entry).equals("CREDIT")) {
            this.saveApprovedFingerprint(fp);
            // saveApprovedTxnId ignores a blank id, so entries without an id are remembered by
            // fingerprint alone.
            this.saveApprovedTxnId(txId);
            return true;
        }

        return false;
    }

    /**
     * Adds one fingerprint to the approvals set and keeps at most 200. The stored set is copied
     * into a new list, and a new set is written back instead of editing the one returned.
     */
    public final void saveApprovedFingerprint(String fp) {
        if (StringsKt.isBlank(fp)) return;

        SharedPreferences sp =
                getSharedPreferences("wallet_balance_approvals", 0);

        Collection currentRaw =
                sp.getStringSet("approved_balance_fingerprints",
                        EmptySet.INSTANCE);

        List current = (currentRaw != null)
                ? new ArrayList<String>((Collection<String>) currentRaw)
                : new ArrayList<String>();

        if (!current.contains(fp)) {
            current.add(fp);
        }

        // The new fingerprint sits at the end of the list, so trimming to the last 200 never drops
        // it.
        Set<String> storeSet =
                CollectionsKt.toSet(CollectionUtils2.takeLast(200, current));

        sp.edit()
                .putStringSet("approved_balance_fingerprints", storeSet)
                .apply();
    }

    /**
     * Works like saveApprovedFingerprint for transaction ids, which are trimmed first; a blank id
     * is ignored.
     */
    public final void saveApprovedTxnId(String id) {

        String txId = StringsKt.trim(id).toString();
        if (StringsKt.isBlank(txId)) return;

        SharedPreferences sp =
                getSharedPreferences("wallet_balance_approvals", 0);

        Collection currentRaw =
                sp.getStringSet("approved_balance_txn_ids",
                        EmptySet.INSTANCE);

        List current = (currentRaw != null)
                ? new ArrayList<String>((Collection<String>) currentRaw)
                : new ArrayList<String>();

        if (!current.contains(txId)) {
            current.add(txId);
        }

        Set<String> storeSet =
                CollectionsKt.toSet(CollectionUtils2.takeLast(200, current));

        sp.edit()
                .putStringSet("approved_balance_txn_ids", storeSet)
                .apply();
    }

    /**
     * Combines incoming records with locally stored WalletTxn entries and saved load requests into
     * one list in SortKeyComparator order. Duplicates are removed in several passes, stored ids
     * can replace weaker incoming ids, and reading pending requests may rewrite their preference
     * entry.
     */
    public final ArrayList mergeTransactions(List incoming) {
        WalletTransactionStore storeRef = this.walletTxnStore;

        Iterable storedUnsorted = storeRef.loadTransactions();

        // Stored entries are grouped by buildStoredKey; several share a key when they fall in the
        // same 30-second bucket with the same direction, amount and identity.
        LinkedHashMap<String, List<WalletTxn>> grouped = new LinkedHashMap<>();
        for (WalletTxn item : (Iterable<WalletTxn>) storedUnsorted) {
            String key = buildStoredKey(item);

            List<WalletTxn> bucket = grouped.get(key);
            if (bucket == null) {
                bucket = new ArrayList<>();
                grouped.put(key, bucket);
            }

            bucket.add(item);
        }

        LinkedHashMap<String, WalletTxn> stored =
                new LinkedHashMap<>(MapHelpers.mapCapacity(grouped.size()));

        for (Map.Entry<String, List<WalletTxn>> entry : grouped.entrySet()) {
            // Keeps one representative per key, the least under the two ActionDispatcher
            // selectors; minWithOrThrow cannot throw here because every bucket holds at least one
            // item.
            Object minimal = CollectionsKt.minWithOrThrow(
                    entry.getValue(),
                    ComparisonsKt.compareBy(
                            new ActionDispatcher(2),
                            new ActionDispatcher(3)
                    )
            );

            stored.put(entry.getKey(), (WalletTxn) minimal);
        }

        // Incoming ids, trimmed and upper-cased with blanks removed, let stored entries be matched
        // by id regardless of case.
        ArrayList<String> idsIterable = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(incoming, 10));
        for (Object item : incoming) {
            String cleanValue = StringsKt.trim(((TransactionRecord) item).txnId).toString();
            String upper = cleanValue.toUpperCase(Locale.US);
            idsIterable.add(upper);
        }

        ArrayList<String> nonBlankIds = new ArrayList<>();
        for (String id : idsIterable) {
            if (!StringsKt.isBlank(id)) {
                nonBlankIds.add(id);
            }
        }

        Set incomingIds = CollectionsKt.toSet(nonBlankIds);

        ArrayList resolved = new ArrayList(CollectionsKt.collectionSizeOrDefault(incoming, 10));

        for (TransactionRecord record : (List<TransactionRecord>) incoming) {
            String seed = this.buildDedupKey(record);
            String rawId = record.txnId;

            // The lookup uses buildDedupKey on the incoming side against keys built by
            // buildStoredKey, so the two builders must stay in step.
            WalletTxn stored1 = stored.get(seed);
            String storedId = (stored1 != null) ? stored1.txnId : null;

            String fallbackId = storedId;
            if (storedId == null) {
                fallbackId = "";
            }

            String current = StringsKt.trim(rawId).toString();

            String betterId = StringsKt.trim(fallbackId).toString();

            String chosenId;
            // The stored id replaces the incoming one when the incoming id is blank or the stored
            // id scores strictly higher. For incoming "REQ-0001" (500 - 8 = 492) and stored
            // "WTX-AB12" (692), the record takes "WTX-AB12".
            if (StringsKt.isBlank(current) ||
                    (!StringsKt.isBlank(betterId) &&
                            WalletActivity.scoreReference(betterId) >
                                    WalletActivity.scoreReference(current))) {

                chosenId = betterId;
            } else {
                chosenId = current;
            }

            if (!StringUtils2.equalsIgnoreCaseNullSafe(
                    chosenId,
                    StringsKt.trim(rawId).toString())) {

                // A copy is made only when the chosen id differs ignoring case; the other fields
                // keep their values.
                record = TransactionRecord.copy(record, null, chosenId, null, 261887);
            }

            resolved.add(record);
        }

        List<String> incomingKeys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(resolved, 10));

        for (Object item : resolved) {
            TransactionRecord e = (TransactionRecord) item;

            String key = this.buildDedupKey(e);
            incomingKeys.add(key);
        }

        // Keys are recomputed from the resolved records; buildDedupKey does not read the id, so
        // they equal the keys used for the lookup above.
        Set<String> incomingKeySet = CollectionsKt.toSet(incomingKeys);

        List<WalletTxn> onlyStored = new ArrayList<WalletTxn>();
        for (Object item : storedUnsorted) {
            WalletTxn entry = (WalletTxn) item;

            String normalizedId = CodeHelpers.toUpperCaseWith(
                    Locale.US,
                    StringsKt.trim(entry.txnId).toString(),
                    Locale.US);

            boolean skip;
            // A stored entry is dropped when its upper-cased id is among the incoming ids, or when
            // its stored key equals the key of any incoming record.
            if (!StringsKt.isBlank(normalizedId) && incomingIds.contains(normalizedId))
                skip = true;

            else {
                boolean containsStored =
                        incomingKeySet.contains(buildStoredKey(entry));
                skip = containsStored;
            }

            if (!skip) onlyStored.add(entry);
        }

        List fromStored = new ArrayList(CollectionsKt.collectionSizeOrDefault(onlyStored, 10));

        for (Object e : onlyStored) {

            WalletTxn t = (WalletTxn) e;

            // Stored paise become a rupee string with two decimals, so 50000 becomes "500.00"; the
            // stored type fills both the direction and type fields.
            double amount = t.amountPaise / 100.0;

            fromStored.add(new TransactionRecord(
                    String.format(Locale.US, "%.2f", amount),
                    t.type,
                    t.type,
                    t.status,
                    t.note,
                    t.date,
                    t.counterparty,
                    t.txnId,
                    t.accountId,
                    t.phone,
                    t.upiHandle,
                    t.balanceAfterPaise,
                    t.metadata,
                    t.latitude,
                    t.longitude,
                    135168
            ));
        }

        // Incoming records come first, so when a stored entry shares a historyKey with one of
        // them, the incoming version is kept.
        ArrayList combined = CollectionUtils2.plus(resolved, fromStored);

        List deduped = new ArrayList();
        HashSet seen = new HashSet();

        for (Object item : combined) {

            TransactionRecord e = (TransactionRecord) item;

            String outerKey = WalletActivity.historyKey(e);

            if (seen.add(outerKey)) {
                deduped.add(e);
            }
        }

        // Sorting before the dedup-key pass decides which of two records with equal keys survives:
        // the first in TimestampComparator(this, 3) order.
        List sorted = CollectionsKt.sortedWith(
                deduped,
                new TimestampComparator(this, 3)
        );

        List out = new ArrayList();
        LinkedHashSet seenKeys = new LinkedHashSet();

        for (Object item : sorted) {

            TransactionRecord e = (TransactionRecord) item;

            String fp = this.buildDedupKey(e);

            if (!seenKeys.contains(fp)) {
                seenKeys.add(fp);
                out.add(e);
            }
        }

        List mergedList = new ArrayList(out);

        // Pending records with a positive amount become candidates for matching saved load
        // requests; pending records worth 0 paise are never matched.
        List pendingList = new ArrayList();

        for (Object item : mergedList) {

            TransactionRecord e = (TransactionRecord) item;

            if (WalletActivity.isPending(e)) {
                pendingList.add(e);
            }
        }

        List finalTxns = new ArrayList(CollectionsKt.collectionSizeOrDefault(pendingList, 10));

        for (Object item : pendingList) {

            TransactionRecord e = (TransactionRecord) item;

            Long paise = WalletActivity.amountPaise(e);
            finalTxns.add(new Pair2(e, paise));
        }

        List validFinals = new ArrayList();

        for (Object item : finalTxns) {

            Pair2 p = (Pair2) item;

            long paise = ((Number) p.second).longValue();

            if (paise > 0L)
                validFinals.add(p);
        }

        List unmatchedFinals = new ArrayList(validFinals);

        Set usedIndices = new LinkedHashSet();
        List handledRequests = new ArrayList();

        // Each saved request is either matched to a pending candidate or turned into a synthetic
        // pending record; a request that duplicates one already handled, by the dedupeRequests
        // rule, is skipped.
        requests:
        for (PendingGroup r : (List<PendingGroup>) loadPendingRequests()) {

            if (!handledRequests.isEmpty()) {
                for (Object item : handledRequests) {

                    PendingGroup p = (PendingGroup) item;

                    if (p.amountPaise == r.amountPaise &&
                            p.paymentMethod.equalsIgnoreCase(r.paymentMethod) &&
                            StringUtils2.equalsIgnoreCaseNullSafe(p.remark, r.remark) &&
                            Math.abs(p.createdAt - r.createdAt) <= 20000L) {

                        continue requests;
                    }
                }
            }

            Integer matchIndex = null;
            // With no candidates the range is 0 to -1 and the loop does not run.
            Iterator indices = new IntRange(0, unmatchedFinals.size() - 1).iterator();
            Iterator stepper = indices;
            while (stepper.hasNext()) {
                Object idxObj = stepper.next();

                int idx = ((Number) idxObj).intValue();

                // usedIndices lets each candidate satisfy at most one request.
                if (usedIndices.contains(idx))
                    continue;

                Pair2 p = (Pair2) unmatchedFinals.get(idx);
                TransactionRecord cand = (TransactionRecord) p.first;

                long paise = ((Number) p.second).longValue();

                if (paise != r.amountPaise)
                    continue;

                // Within two hours of the request, or when the candidate's date does not parse to
                // a positive time, equal paise alone is enough for a match.
                long ts = DateParser.parseDate(cand.date);

                // Outside the two-hour window only a matching remark or request id counts.
                if (ts > 0L && Math.abs(ts - r.createdAt) > 7200000L) {

                    String note = CodeHelpers.toLowerCaseWith(
                            Locale.US,
                            cand.note,
                            Locale.US
                    );

                    boolean noteMatch = false;

                    if (!StringsKt.isBlank(r.remark)) {

                        // The remark must appear inside the candidate's note ignoring case; a
                        // blank remark never matches this way.
                        String nt = r.remark.toLowerCase(Locale.US);

                        if (StringsKt.contains(note, nt, false)) {
                            noteMatch = true;
                        }
                    }

                    if (!noteMatch && !StringUtils2.equalsIgnoreCaseNullSafe(
                            StringsKt.trim(cand.txnId).toString(),
                            r.requestId
                    )) {
                        continue;
                    }
                }

                matchIndex = (Integer) idxObj;
                break;
            }

            if (matchIndex != null) {
                usedIndices.add(matchIndex);
                handledRequests.add(r);
            } else {

                // Unmatched request: a PENDING CREDIT record is built from it, and its status
                // alone makes isPending true. A 50 000 paise UPI request with remark "rent" gets
                // amount "500.00" and note "Load balance request via UPI pending | rent".
                String method = r.paymentMethod;
                String remark = r.remark;

                if (StringsKt.isBlank(method))
                    method = "UPI";

                StringBuilder buildNote = new StringBuilder("Load balance request via ");
                buildNote.append(method).append(" pending");

                if (!StringsKt.isBlank(remark)) {
                    buildNote.append(" | ").append(remark);
                }

                String note = buildNote.toString();
                String amt = String.format(Locale.US, "%.2f", r.amountPaise / 100.0D);

                // The date field holds the creation time as epoch milliseconds in text, for
                // DateParser to read later.
                String time = String.valueOf(r.createdAt);

                mergedList.add(new TransactionRecord(
                        amt,
                        "CREDIT",
                        "CREDIT",
                        "PENDING",
                        note,
                        time,
                        "Load Balance",
                        r.requestId,
                        "",
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        249856
                ));

                // The request counts as handled even when synthesised, so a later duplicate of it
                // is skipped rather than synthesised a second time.
                handledRequests.add(r);
            }
        }

        // historyKey dedup runs again because a synthetic record may share its id with a record
        // already in the list; the earlier one is kept.
        List filtered = new ArrayList();
        HashSet set1 = new HashSet();

        for (Object item : mergedList) {
            TransactionRecord e = (TransactionRecord) item;

            String key = WalletActivity.historyKey(e);

            if (set1.add(key)) {
                filtered.add(e);
            }
        }

        // SortKeyComparator(29, this) sets the final order and also which pending record the
        // collapse pass below meets first.
        List sorted1 = CollectionsKt.sortedWith(filtered, new SortKeyComparator(29, this));

        ArrayList out2 = new ArrayList();

        // Collapses pairs of pending records that look like the same load; settled records pass
        // straight through.
        for (Object item : sorted1) {
            TransactionRecord t = (TransactionRecord) item;

            boolean isPending = WalletActivity.isPending(t);

            String rawId = t.txnId;

            if (!isPending) {
                out2.add(t);
                continue;
            }

            long paise = WalletActivity.amountPaise(t);

            long ts = DateParser.parseDate(t.date);

            int matchIndex = -1;
            int i = 0;

            for (Object itemx : out2) {
                TransactionRecord merged = (TransactionRecord) itemx;

                if (!isPending(merged)) {
                    i++;
                    continue;
                }

                long mergedPaise = WalletActivity.amountPaise(merged);

                if (mergedPaise <= 0L || mergedPaise != paise) {
                    i++;
                    continue;
                }

                long mergedTs = DateParser.parseDate(merged.date);
                long timeWindow = 7200000L;

                // Two pending records pair up when their positive paise are equal, they are at
                // most two hours apart or either date does not parse to a positive time, and at
                // least one of the two ids starts with "REQ-".
                if (ts > 0L && mergedTs > 0L &&
                        Math.abs(ts - mergedTs) > timeWindow) {
                    i++;
                    continue;
                }

                boolean bothReq =
                        StringUtils2.startsWithOptionalCase(merged.txnId, "REQ-", true) ||
                                StringUtils2.startsWithOptionalCase(rawId, "REQ-", true);

                if (!bothReq) {
                    i++;
                    continue;
                }

                matchIndex = i;
                break;
            }

            if (matchIndex < 0) {
                out2.add(t);
            } else {
                TransactionRecord existing = (TransactionRecord) out2.get(matchIndex);

                boolean existingReq =
                        StringUtils2.startsWithOptionalCase(existing.txnId, "REQ-", true);

                boolean currentReq =
                        StringUtils2.startsWithOptionalCase(rawId, "REQ-", true);

                // On a match only one survives: a later non-REQ record takes the REQ record's
                // place, otherwise the later one is dropped. REQ-0007 pending 500.00 followed an
                // hour later by TXN123456 pending 500.00 leaves TXN123456 where REQ-0007 stood.
                if (existingReq && !currentReq) {
                    out2.set(matchIndex, t);
                }
            }
        }

        return out2;
    }

    /**
     * Reads saved load requests, skipping entries that are not objects, lack an id or have no
     * positive amount. Any failure, including one from savePendingRequests, yields an empty list
     * instead of an exception.
     */
    public final List loadPendingRequests() {

        String raw = getSharedPreferences("wallet_pending_requests", 0)
                .getString("pending_load_requests", "[]");

        // A stored null or blank string is treated as no requests.
        if (raw == null) raw = "";
        if (StringsKt.isBlank(raw)) {
            return EmptyList.INSTANCE;
        }

        Object runCatching;

        try {
            JSONArray arr = new JSONArray(raw);
            ArrayList list = new ArrayList();

            int i = 0;
            int size = arr.length();

            while (i < size) {
                JSONObject obj = arr.optJSONObject(i);

                if (obj == null) {
                    i++;
                    continue;
                }

                String requestId = StringsKt.trim(obj.optString("request_id")).toString();

                long amountPaise = obj.optLong("amount_paise", 0L);

                if (amountPaise < 0L) {
                    amountPaise = 0L;
                }

                // A negative amount is first clamped to 0 and then rejected along with zero, so
                // only positive requests survive.
                if (StringsKt.isBlank(requestId) || amountPaise <= 0L) {
                    i++;
                    continue;
                }

                String method = StringsKt.trim(obj.optString("payment_method")).toString();

                if (StringsKt.isBlank(method)) {
                    method = "UPI";
                }

                String remark = StringsKt.trim(obj.optString("remark")).toString();

                long createdAt = obj.optLong("created_at", 0L);

                // A missing or non-positive created_at becomes the current time for this read;
                // that value is persisted only if the list is rewritten below.
                if (createdAt <= 0L) {
                    createdAt = System.currentTimeMillis();
                }

                list.add(new PendingGroup(
                        requestId,
                        amountPaise,
                        method,
                        remark,
                        createdAt
                ));

                i++;
            }

            // Sorted by TimestampComparator(2) before dedupeRequests, which sorts again by its own
            // comparator and sets the order of the result.
            List sorted = CollectionsKt.sortedWith(list, new TimestampComparator(2));

            ArrayList deduped = dedupeRequests(sorted);

            // The cleaned list is written back only when dedupe removed something; dropping
            // invalid entries alone does not trigger a rewrite.
            if (deduped.size() != sorted.size()) {

                savePendingRequests(deduped);
            }

            runCatching = deduped;

        } catch (Throwable t) {
            runCatching = new Failure(t);
        }

        // The result is either the list or a Failure, and a Failure maps to the empty list.
        Object resultMaybe =
                (Result.exceptionOrNull(runCatching) == null) ? runCatching : EmptyList.INSTANCE;

        return (List) resultMaybe;
    }

    /**
     * Does nothing once the activity is finishing or destroyed; otherwise the action runs on the
     * UI thread wrapped in BackgroundTask code 24.
     */
    public final void postToUi(Action action) {
        if (this.isFinishing() || this.isDestroyed()) return;
        runOnUiThread(new BackgroundTask(24, this, action));
    }

    public final void openLogin() {
        Intent intent = new Intent(this, MainActivity.class)
                .addFlags(603979776)
                .putExtra("login_gate_action", "open_wallet");
        startActivity(intent);
        // finish() takes this screen off the back stack, so leaving the login screen does not
        // return to the wallet without a session.
        this.finish();
    }

    public final void updateHeader() {
        WalletBinding walletBinding = binding;
        TextView avatarText = walletBinding.avatarText;

        // The avatar shows the first character of the trimmed name, upper-cased with the device
        // locale; a blank name gives an empty avatar.
        String string = StringsKt.take(StringsKt.trim(displayName).toString(), 1);
        Locale locale = Locale.getDefault();
        String upperCase = string.toUpperCase(locale);
        avatarText.setText(upperCase);

        WalletBinding walletBinding2 = binding;
        TextView walletIdLabel = walletBinding2.walletIdLabel;
        // Shows the last four characters of the wallet id through a string resource, or an em dash
        // when there is no id; an id "WAL123456789" contributes "6789".
        String str = StringsKt.isBlank(walletId) ? "\u2014" : getString(2131887112, StringsKt.takeLast(walletId, 4));
        walletIdLabel.setText(str);
    }

    /**
     * Builds display rows for the presenter. A first pass gives each settled record a running
     * balance; a second pass maps every record, pending ones included, to a Transaction with
     * title, status and search text.
     */
    public final void updateHistory(ArrayList list) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        WalletPrefs walletPrefs = this.walletPrefs;
        // Starts from the cached balance and walks the list in its given order, noting each
        // settled record's balance before undoing it, so every row shows the balance right after
        // it when the list runs newest first.
        long balance = walletPrefs.getBalance();
        int size = list.size();
        for (int index = 0; index < size; index++) {
            TransactionRecord transactionRecord = (TransactionRecord) list.get(index);
            if (isPending(transactionRecord)) {
                continue;
            }
            // Failed statuses, together with processing and initiated, are skipped here, so those
            // rows get no balance entry.
            Set failedStatus = SetsKt.setOf(new String[]{"failed", "failure", "rejected", "expired", "cancelled", "refunded", "processing", "initiated"});
            String key = transactionRecord.status.toLowerCase(Locale.US);
            if (failedStatus.contains(key)) {
                continue;
            }
            String entryKey = historyKey(transactionRecord);
            Double parsed = WalletActivity.parseAmount(transactionRecord.amount);
            long amountPaise = Math.round((parsed != null ? parsed.doubleValue() : 0.0) * 100.0);
            if (amountPaise < 0L) {
                amountPaise = 0L;
            }
            Long balanceAfter = transactionRecord.balanceAfterPaise;
            if (balanceAfter != null) {
                // A record carrying balanceAfterPaise resets the running value to that figure
                // before it is noted.
                balance = balanceAfter;
            }
            linkedHashMap.put(entryKey, balance);
            String direction = WalletActivity.classifyDirection(transactionRecord);
            long newBalance;
            // Undo step: a debit adds its amount back and a credit removes it, clamped at 0. From
            // 100 000 paise, a 200.00 credit row shows 1,000.00 and leaves 80 000; a following
            // 50.00 debit row shows 800.00 and leaves 85 000.
            if (direction.equals("DEBIT")) {
                newBalance = balance + amountPaise;
            } else if (direction.equals("CREDIT")) {
                newBalance = balance - amountPaise;
            } else {
                continue;
            }
            balance = newBalance >= 0L ? newBalance : 0L;
        }
        ExpenseListPresenter expenseListPresenter = historyUi;
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (int index = 0; index < size; index++) {
            TransactionRecord transactionRecord = (TransactionRecord) list.get(index);
            boolean isPending = WalletActivity.isPending(transactionRecord);
            String status = transactionRecord.status;
            boolean isApproved = this.isApproved(transactionRecord);
            // Pending and approved records always show as incoming, whatever their direction.
            boolean incoming = isPending || isApproved || WalletActivity.classifyDirection(transactionRecord).equals("CREDIT");
            String statusKey;
            // Status mapping for non-pending records: pending-like words become processing,
            // failure words failed, success words success, and any other value completed.
            if (!isPending) {
                Set pendingStatus = SetsKt.setOf(new String[]{"pending", "processing", "initiated"});
                String lowerCase = status.toLowerCase(Locale.US);
                if (pendingStatus.contains(lowerCase)) {
                    statusKey = "processing";
                } else {
                    Set failedStatus = SetsKt.setOf(new String[]{"failed", "failure", "rejected", "expired", "cancelled", "refunded"});
                    String statusLower = status.toLowerCase(Locale.US);
                    if (failedStatus.contains(statusLower)) {
                        statusKey = "failed";
                    } else {
                        Set successStatus = SetsKt.setOf(new String[]{"success", "successful", "approved", "completed"});
                        String successLower = status.toLowerCase(Locale.US);
                        statusKey = successStatus.contains(successLower) ? "success" : "completed";
                    }
                }
            } else {
                statusKey = "processing";
            }
            // Rows skipped in the first pass find no entry here and show an em dash if their
            // status text uses the balance.
            Number runningBalance = (Long) linkedHashMap.get(historyKey(transactionRecord));
            String entryKey = historyKey(transactionRecord);
            String title;
            if (isPending) {
                // Pending and approved rows take fixed resource strings as title; other rows use
                // counterpartyOf, falling back to "Wallet User".
                title = getString(2131887091);
            } else if (isApproved) {
                title = getString(2131887090);
            } else {
                title = counterpartyOf(transactionRecord);
                if (StringsKt.isBlank(title)) {
                    title = "Wallet User";
                }
            }
            int descriptionRes = 2131887090;
            if (isPending) {
                descriptionRes = 2131887091;
            } else if (!isApproved) {
                descriptionRes = incoming ? 2131887130 : 2131887146;
            }
            String description = getString(descriptionRes);
            String refId = cleanValue(transactionRecord.txnId);
            Double parsedAmount = WalletActivity.parseAmount(transactionRecord.amount);
            // The display amount uses the absolute value, so "-200" shows as 20 000 paise, with
            // direction carried by the incoming flag.
            long roundedPaise = Math.round(Math.abs(parsedAmount != null ? parsedAmount.doubleValue() : 0.0) * 100.0);
            long timestamp = DateParser.parseDate(transactionRecord.date);
            String date = transactionRecord.date;
            String statusDescription;
            if (statusKey.equals("failed")) {
                statusDescription = getString(2131887121);
            } else if (!statusKey.equals("processing")) {
                statusDescription = getString(2131887089, runningBalance != null ? WalletActivity.formatRupees(runningBalance.longValue() / 100.0) : "\u2014");
            } else {
                statusDescription = getString(2131887124);
            }
            String message = WalletActivity.cleanValue(transactionRecord.note);
            // Search text joins the raw fields with the derived counterparty, so a query can hit
            // either form.
            String searchTokens = CollectionUtils2.joinToString(ArraysKt.asList(new String[]{transactionRecord.counterparty, counterpartyOf(transactionRecord), transactionRecord.txnId, transactionRecord.phone, transactionRecord.accountId, transactionRecord.upiHandle, transactionRecord.note, transactionRecord.date, transactionRecord.amount}), " ", null, 62);

            arrayList2.add(new Transaction(entryKey, title, description, refId, roundedPaise, incoming, statusKey, timestamp, date, statusDescription, message, searchTokens));
        }
        expenseListPresenter.items = arrayList2;
        Set selectedKeys = expenseListPresenter.expandedIds;
        ArrayList keys = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        for (Object item : arrayList2) {
            keys.add(((Transaction) item).key);
        }
        // Expanded ids are cut down to keys present in the new rows before the list is drawn.
        selectedKeys.retainAll(CollectionsKt.toSet(keys));
        expenseListPresenter.renderList();
    }

    /** updateHistory for the list mergeTransactions gives (the sync task holds it as a List). */
    public final void renderHistory(List history) {
        updateHistory(new ArrayList(history));
    }

    /**
     * Shows a translated status line and starts BackgroundRefresh code 0 on a new thread; this
     * method only sets refreshing, so further calls return at once while it stays true.
     */
    public final void refreshWallet() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        WalletBinding walletBinding = binding;

        ((TextView) walletBinding.statusText).setVisibility(0);
        TextView textView = (TextView) walletBinding.statusText;
        Context context = WalletHubClient.appContext;
        String text = "Refreshing wallet...";
        if (context != null) {
            // translate falls back to the English text when it returns null or when no app context
            // exists.
            String translate = WalletHubClient.instance.translate(context, "Refreshing wallet...");
            if (translate != null) {
                text = translate;
            }
        }
        textView.setText(text);
        new Thread(new BackgroundRefresh(this, 0)).start();
    }

    /**
     * Fills the profile card from the cached balance, session values and wallet prefs, then builds
     * the payment URI and its QR. Any exception is rethrown unchecked.
     */
    public final void updateProfileUi() {
        try {
            WalletHubClient walletHubClient = WalletHubClient.instance;
            WalletPrefs walletPrefs = this.walletPrefs;
            long cachedBalance = walletPrefs.getBalance();
            // A negative cached balance displays as 0.00.
            if (cachedBalance < 0L) {
                cachedBalance = 0L;
            }

            WalletBinding binding = this.binding;

            TextView balanceText = binding.balanceText;
            String amount = formatRupees(cachedBalance / 100.0);
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = walletHubClient.translate(context, amount);
                if (translated != null) {
                    amount = translated;
                }
            }
            balanceText.setText(amount);
            TokenStore tokenStore = this.sessionPrefs;
            String rawIdentifier = tokenStore.getString("last_identifier");
            String paymentUri = "";
            String identifier = StringsKt.trim(rawIdentifier == null ? "" : rawIdentifier).toString();

            TokenStore tokenStore2 = this.sessionPrefs;
            String string = tokenStore2.getString("profile_name");

            String finalName = StringsKt.trim(string == null ? "" : string).toString();
            String defaultName = "Demo User";
            if (StringsKt.isBlank(finalName)) {
                finalName = "Demo User";
            }
            this.displayName = finalName;

            ((TextView) binding.nameText).setText(finalName);

            WalletPrefs walletPrefs2 = this.walletPrefs;
            // getOrCreateWalletId supplies the id; walletId and displayName set here feed
            // updateHeader and the payment URI below.
            String walletIdValue = StringsKt.trim(walletPrefs2.getOrCreateWalletId()).toString();
            this.walletId = walletIdValue;
            TextView walletIdText = binding.walletIdText;
            String dash = "-";
            String walletIdLabel = StringsKt.isBlank(walletIdValue) ? "-" : walletIdValue;
            Context context2 = WalletHubClient.appContext;
            if (context2 != null) {
                String translated = walletHubClient.translate(context2, walletIdLabel);
                if (translated != null) {
                    walletIdLabel = translated;
                }
            }
            walletIdText.setText(walletIdLabel);
            TokenStore tokenStore3 = this.sessionPrefs;
            String string2 = tokenStore3.getString("profile_phone");
            String phone = StringsKt.trim(string2 == null ? "" : string2).toString();

            // Without a saved phone, the digits of last_identifier are shown unless it contains
            // "@"; an identifier "98765-43210" shows "9876543210".
            if (StringsKt.isBlank(phone)) {
                if (StringsKt.contains(identifier, "@", false)) {
                    phone = "";
                } else {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < identifier.length(); i++) {
                        char c = identifier.charAt(i);
                        if (Character.isDigit(c)) {
                            builder.append(c);
                        }
                    }
                    phone = builder.toString();
                }
            }

            TextView phoneText = binding.phoneText;
            if (StringsKt.isBlank(phone)) {
                phone = "-";
            }
            Context context3 = WalletHubClient.appContext;
            if (context3 != null) {
                String translated = walletHubClient.translate(context3, phone);
                if (translated != null) {
                    phone = translated;
                }
            }
            phoneText.setText(phone);

            WalletPrefs walletPrefs3 = this.walletPrefs;
            SharedPreferences prefs = walletPrefs3.prefs;
            String upiId = prefs.getString("upi_id", null);

            // A UPI id is made once from the lower-cased wallet id plus "@demowallet" and saved,
            // so later calls read the same value; isOwnName treats such a handle as the user's
            // own.
            if (upiId == null || StringsKt.isBlank(upiId)) {
                String walletId = walletPrefs3.getOrCreateWalletId();
                Locale locale = Locale.US;

                String walletIdLower = walletId.toLowerCase(locale);
                upiId = walletIdLower.concat("@demowallet");

                prefs.edit().putString("upi_id", upiId).apply();
            }
            String upiLabel = StringsKt.trim(upiId).toString();
            if (StringsKt.isBlank(upiLabel)) {
                TokenStore tokenStore6 = this.sessionPrefs;
                String string6 = tokenStore6.getString("profile_email");
                upiLabel = StringsKt.trim(string6 == null ? "" : string6).toString();
            }
            TextView upiText = binding.upiText;
            String emailLabel = !StringsKt.isBlank(upiLabel) ? upiLabel : dash;
            Context context4 = WalletHubClient.appContext;
            if (context4 != null) {
                String translated = walletHubClient.translate(context4, emailLabel);
                if (translated != null) {
                    emailLabel = translated;
                }
            }
            upiText.setText(emailLabel);
            if (!StringsKt.isBlank(this.walletId)) {
                Uri.Builder builder = Uri.parse("wallet://pay").buildUpon().appendQueryParameter("wid", this.walletId);
                String name = this.displayName;
                paymentUri = builder.appendQueryParameter("name", !StringsKt.isBlank(name) ? name : defaultName).build().toString();
            }
            this.paymentUri = paymentUri;
            boolean blankUri = StringsKt.isBlank(paymentUri);
            WalletBinding binding11 = this.binding;
            // buildQrBitmap runs here on the calling thread; a blank URI clears the image instead.
            if (!blankUri) {
                ((ImageView) binding11.qrImage).setImageBitmap(buildQrBitmap(this.paymentUri));
            } else {
                ((ImageView) binding11.qrImage).setImageDrawable(null);
            }
            // updateHeader runs last because it reads displayName and walletId set above.
            updateHeader();
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Opens the top-up sheet, then restores any unfinished order for the current identifier, first
     * from the saved gateway JSON and otherwise from the QR order cache.
     */
    public final void showTopUp(String prefillAmount) {
        try {
            RechargeSheet sheet = this.topUpSheet;
            // Returning here keeps a new sheet from replacing one already on screen or
            // interrupting a payment in progress.
            if ((sheet != null && sheet.sheet.isShowing()) || this.paymentInFlight) {
                return;
            }

            // Reset before any restore, so an order from an earlier sheet cannot carry over.
            this.pendingOrder = "";
            this.pendingAmount = 0.0;

            WalletPrefs walletPrefs = this.walletPrefs;
            long currentBalance = walletPrefs.getBalance();

            PaymentProcessor onCheckStatus = new PaymentProcessor(this, 1);
            Callback callback = new Callback(this, 0);
            PaymentProcessor onRegenerate = new PaymentProcessor(this, 0);
            Callback callback1 = new Callback(this, 1);
            Callback callback2 = new Callback(this, 2);

            RechargeSheet sheet2 = new RechargeSheet(
                    this,
                    currentBalance,
                    onCheckStatus,
                    callback,
                    onRegenerate,
                    callback1,
                    callback2
            );
            this.topUpSheet = sheet2;

            if (prefillAmount != null) {
                sheet2.views.amountInput.setText(prefillAmount);
            }

            BottomSheetDialog sheet3 = sheet2.sheet;
            sheet3.show();
            DialogWindows.applyEdgeToEdge(sheet3, true);

            InputBinding views = sheet2.views;
            LinearLayout content = views.root;
            InsetsHelper.requestInsets(content);

            BottomSheetBehavior behavior = sheet3.getBehavior();
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
            // Caps the expanded sheet at 92% of the screen height; with skipCollapsed, dragging
            // down hides the sheet instead of stopping half way.
            behavior.setMaxHeight((int) (getResources().getDisplayMetrics().heightPixels * 0.92f));
            sheet2.applySheetLayout(false);

            View content2 = views.sheetContent;
            // The fade and slide run only when animators are enabled; before API 26 there is no
            // such check and they always run.
            if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
                content2.setAlpha(0f);
                // Starts 8 dp below its place, which at density 3 is 24 px.
                content2.setTranslationY(content2.getResources().getDisplayMetrics().density * 8f);
                content2.animate().alpha(1f).translationY(0f).setDuration(220L)
                        .setInterpolator(new DecelerateInterpolator()).start();
            }

            Object result;
            try {
                // A saved gateway order is JSON keyed by currentIdentifier; the empty default
                // fails to parse and lands in the catch, which here means no order.
                String raw = getSharedPreferences("wallet_pending_gateway", 0).getString(currentIdentifier(), "");

                if (raw == null) raw = "";

                result = new JSONObject(raw);
            } catch (Throwable ignored) {
                result = new Failure(ignored);
            }

            JSONObject json = (JSONObject) (result instanceof Failure ? null : result);
            // Both "order" and "qr" must be non-blank; a restored order sets pendingOrder, which
            // keeps startPaymentWait blocked, and the QR is rebuilt on a new thread.
            boolean hasOrder = json != null && !StringsKt.isBlank(json.optString("order"))
                    && !StringsKt.isBlank(json.optString("qr"));

            if (hasOrder) {
                String rawOrder = json.getString("order");
                pendingOrder = rawOrder;
                pendingAmount = json.optDouble("amount");
                String rawQr = json.getString("qr");
                new Thread(new QrRestoreTask(this, rawQr, sheet2, json, 11)).start();
                return;
            }

            LinkedHashMap entries = WalletQrOrderCache.orders;
            String identifier2 = currentIdentifier();

            Number savedAmount = null;
            // The order cache is read under its own lock; the entry's requestId value is then
            // passed to startPaymentWait as the paise amount.
            synchronized (entries) {
                PendingQrOrder entry = (PendingQrOrder) entries.get(identifier2);
                if (entry != null) {
                    savedAmount = entry.requestId;
                }
            }

            if (savedAmount != null) {
                startPaymentWait(savedAmount.longValue());
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Switches the sheet to its waiting view and starts WalletQrLoader on a new thread. Returns
     * without effect when there is no sheet, a payment is in flight or an order is already
     * pending.
     */
    public final void startPaymentWait(final long paise) {
        RechargeSheet sheet;
        if ((sheet = this.topUpSheet) == null || this.paymentInFlight || !StringsKt.isBlank(this.pendingOrder)) {
            return;
        }
        this.paymentInFlight = true;
        // The in-flight flag and a new sequence number are set before any view work, so a second
        // call during the animation returns early.
        final int requestId = ++this.requestSeq;
        sheet.applySheetLayout(false);
        sheet.setBusy(true);
        final InputBinding v = sheet.views;
        final View formSection = v.formSection;
        final View view = v.waitingSection;

        formSection.setVisibility(8);
        v.sheetContent.setVisibility(8);
        v.qrSection.setVisibility(8);
        view.setVisibility(0);

        v.waitingAmountText.setText(RechargeSheet.formatMoney(paise));
        final int sdk = Build.VERSION.SDK_INT;
        if (sdk < 26 || ValueAnimator.areAnimatorsEnabled()) {
            view.setAlpha(0.0f);
            view.setTranslationY(view.getResources().getDisplayMetrics().density * 8.0f);
            view.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
        }
        // Any earlier animation on the sheet is cancelled before the new pulse is stored in
        // sheet.animator, so only one pulse runs.
        sheet.cancelAnimation();
        if (sdk < 26 || ValueAnimator.areAnimatorsEnabled()) {
            // The pulse scales between 0.94 and 1.06 over 1 400 ms per pass, applied through
            // AnimationUpdateHandler code 7.
            final ValueAnimator pulse = ValueAnimator.ofFloat(0.94f, 1.06f);
            pulse.setDuration(1400L);
            pulse.setRepeatCount(-1);
            pulse.setRepeatMode(2);
            pulse.addUpdateListener(new AnimationUpdateHandler(7, sheet));
            pulse.start();
            sheet.animator = pulse;
        }
        // The identifier is read on the UI thread and handed to the loader thread with the amount,
        // sheet and sequence number.
        final String currentIdentifier = this.currentIdentifier();
        new Thread(new WalletQrLoader(this, currentIdentifier, paise, sheet, requestId)).start();
    }

    /**
     * Starts one status check for the pending order; does nothing without a sheet, without an
     * order or while a check is running.
     */
    public final void checkPaymentStatus() {
        // The order id is copied before the thread starts, so the check uses the id as it was when
        // the method ran.
        final String pendingOrder = this.pendingOrder;
        final RechargeSheet topUpSheet = this.topUpSheet;
        if (topUpSheet != null && !StringsKt.isBlank(pendingOrder) && !this.statusCheckRunning) {
            this.statusCheckRunning = true;

            RechargeSheet.applyState(topUpSheet, "Checking payment status\u2026", 12);
            new Thread(new DispatchTask2(this, pendingOrder, topUpSheet, 19)).start();
        }
    }

    /**
     * Finishes a confirmed payment: drops the saved gateway order, stops polling, clears
     * pendingOrder, updates the balance, notifies the user and schedules a refresh.
     */
    public final void onPaymentConfirmed(final double pendingAmount, final Double newBalance) {
        WalletHubClient walletHubClient = WalletHubClient.instance;
        // Removing the saved order first keeps showTopUp and onStart from restoring or polling it
        // again.
        this.getSharedPreferences("wallet_pending_gateway", 0).edit().remove(this.currentIdentifier()).apply();
        final RechargeSheet topUpSheet = this.topUpSheet;
        if (topUpSheet != null) {
            RechargeSheet.applyState(topUpSheet, "Payment confirmed. Wallet credited.", 10);
        }
        this.stopPolling();
        this.pendingOrder = "";
        // Only a non-null, non-negative balance is stored, in paise: 1250.5 becomes 125 050.
        if (newBalance != null && newBalance >= 0.0) {
            final WalletPrefs walletPrefs = this.walletPrefs;
            walletPrefs.setBalance(Math.round(newBalance.doubleValue() * 100.0));
            final WalletBinding binding = this.binding;
            TextView balanceText = binding.balanceText;
            String text = formatRupees(newBalance);
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = walletHubClient.translate(context, text);
                if (translated != null) {
                    text = translated;
                }
            }
            balanceText.setText(text);
        }
        NotificationCenter.postNotificationDefault(this, "Wallet Credited", formatRupees(pendingAmount).concat(" has been added to your wallet."), "Wallet", true, 64);
        RechargeApi.showSuccessSnackbar(this, "Wallet Credited", "Payment successful. Your wallet balance has been updated.", null, 24);
        // The refresh runs 900 ms later on the main thread through BackgroundRefresh code 1.
        this.mainHandler.postDelayed(new BackgroundRefresh(this, 1), 900L);
    }

    /**
     * Replaces any running poller and resets the attempt count; the first run comes 5 000 ms after
     * this call.
     */
    public final void startPolling(final String s) {
        this.stopPolling();
        this.pollAttempts = 0;
        final PostedTask runnable = new PostedTask(this, s, 16, false);
        this.statusPoller = runnable;
        this.mainHandler.postDelayed(runnable, 5000L);
    }

    /**
     * Can be called with nothing scheduled; it then just leaves the field null.
     */
    public final void stopPolling() {
        final PostedTask statusPoller = this.statusPoller;
        if (statusPoller != null) {
            this.mainHandler.removeCallbacks(statusPoller);
        }
        this.statusPoller = null;
    }

    /**
     * Key for the saved gateway order and the QR order cache: the trimmed last_identifier, else
     * profile_phone as stored without trimming, else "".
     */
    public final String currentIdentifier() {
        final TokenStore sessionPrefs = this.sessionPrefs;
        final String string = sessionPrefs.getString("last_identifier");
        final String trim = StringsKt.trim(string == null ? "" : string).toString();
        if (StringsKt.isBlank(trim)) {
            final TokenStore sessionPrefs2 = this.sessionPrefs;
            final String string2 = sessionPrefs2.getString("profile_phone");
            if (string2 == null) {
                return "";
            }
            return string2;
        }
        return trim;
    }

    /**
     * Truncates toward zero: 8 dp at density 2.75 gives 22 px and 3 dp gives 8 px.
     */
    public final int dpToPx(final int n) {
        return (int) (n * this.getResources().getDisplayMetrics().density);
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        UserRole userRole = UserRole.USER;

        super.onCreate(savedInstanceState);
        // Each required view is looked up in turn; id holds the one being tried, so the exception
        // below names the first missing view.
        View view = getLayoutInflater().inflate(2131492942, null, false);
        int id = 2131296342;
        // Breaking out of this block skips all setup and falls through to the missing-view
        // exception.
        missingView:
        {
            MaterialButton actionButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131296342);
            if (actionButton == null) break missingView;
            id = 2131296405;
            ImageView actionImage = (ImageView) ViewFinder.findChildViewById(view, 2131296405);
            if (actionImage == null) break missingView;
            id = 2131297025;
            MaterialButton sideButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297025);
            if (sideButton == null) break missingView;
            id = 2131297549;
            LinearLayout sectionLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297549);
            if (sectionLayout == null) break missingView;
            id = 2131297634;
            TextView upiText = (TextView) ViewFinder.findChildViewById(view, 2131297634);
            if (upiText == null) break missingView;
            id = 2131297639;
            TextView phoneText = (TextView) ViewFinder.findChildViewById(view, 2131297639);
            if (phoneText == null) break missingView;
            id = 2131297672;
            TextView avatarText = (TextView) ViewFinder.findChildViewById(view, 2131297672);
            if (avatarText == null) break missingView;
            id = 2131297673;
            TextView balanceText = (TextView) ViewFinder.findChildViewById(view, 2131297673);
            if (balanceText == null) break missingView;
            id = 2131297675;
            // The three chips are only checked for presence; they are not kept in the binding.
            if ((Chip) ViewFinder.findChildViewById(view, 2131297675) == null) break missingView;
            id = 2131297676;
            if ((Chip) ViewFinder.findChildViewById(view, 2131297676) == null) break missingView;
            id = 2131297677;
            if ((Chip) ViewFinder.findChildViewById(view, 2131297677) == null) break missingView;
            id = 2131297678;
            MaterialButton optionButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297678);
            if (optionButton == null) break missingView;
            id = 2131297679;
            MaterialButton headerButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297679);
            if (headerButton == null) break missingView;
            id = 2131297680;
            LinearLayout panelLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297680);
            if (panelLayout == null) break missingView;
            id = 2131297681;
            MaterialButton extraButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297681);
            if (extraButton == null) break missingView;
            id = 2131297682;
            TextView infoText = (TextView) ViewFinder.findChildViewById(view, 2131297682);
            if (infoText == null) break missingView;
            id = 2131297683;
            LinearLayout infoLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131297683);
            if (infoLayout == null) break missingView;
            id = 2131297684;
            TextView labelText = (TextView) ViewFinder.findChildViewById(view, 2131297684);
            if (labelText == null) break missingView;
            id = 2131297685;
            TextView hintText = (TextView) ViewFinder.findChildViewById(view, 2131297685);
            if (hintText == null) break missingView;
            id = 2131297686;
            TextView walletIdText = (TextView) ViewFinder.findChildViewById(view, 2131297686);
            if (walletIdText == null) break missingView;
            id = 2131297689;
            TextView walletIdLabel = (TextView) ViewFinder.findChildViewById(view, 2131297689);
            if (walletIdLabel == null) break missingView;
            id = 2131297692;
            ImageView qrImage = (ImageView) ViewFinder.findChildViewById(view, 2131297692);
            if (qrImage == null) break missingView;
            id = 2131297693;
            ScrollView contentScroll = (ScrollView) ViewFinder.findChildViewById(view, 2131297693);
            if (contentScroll == null) break missingView;
            id = 2131297694;
            EditText searchInput = (EditText) ViewFinder.findChildViewById(view, 2131297694);
            if (searchInput == null) break missingView;
            id = 2131297695;
            MaterialButton searchButton = (MaterialButton) ViewFinder.findChildViewById(view, 2131297695);
            if (searchButton == null) break missingView;
            id = 2131297696;
            TextView statusText = (TextView) ViewFinder.findChildViewById(view, 2131297696);
            if (statusText == null) break missingView;
            id = 2131297697;
            ChipGroup filterChips = (ChipGroup) ViewFinder.findChildViewById(view, 2131297697);
            if (filterChips == null) break missingView;
            id = 2131297698;
            TextView nameText = (TextView) ViewFinder.findChildViewById(view, 2131297698);
            if (nameText == null) break missingView;

            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new WalletBinding(rootLayout, actionButton, actionImage, sideButton,
                    sectionLayout, upiText, phoneText, avatarText, balanceText,
                    optionButton, headerButton, panelLayout, extraButton,
                    infoText, infoLayout, labelText, hintText, walletIdText,
                    walletIdLabel, qrImage, contentScroll, searchInput, searchButton,
                    statusText, filterChips, nameText);

            // The stores are created before anything reads them; updateProfileUi and the login
            // check below depend on them.
            this.walletPrefs = new WalletPrefs(this, 4);
            this.walletTxnStore = new WalletTransactionStore(this);
            this.sessionPrefs = new TokenStore(this, 1);
            String qrExport;
            if (savedInstanceState != null) {
                qrExport = savedInstanceState.getString("wallet-qr-export");
            } else {
                qrExport = null;
            }

            this.qrExport = qrExport;
            final WalletBinding binding = this.binding;
            this.setContentView(binding.root);
            final WalletBinding binding2 = this.binding;
            final ConstraintLayout root = binding2.root;
            ViewCompat.setOnApplyWindowInsetsListener(root, new ActivityCallback(this, 0));
            final WalletBinding binding3 = this.binding;
            final ExpenseListPresenter historyUi = this.historyUi = new ExpenseListPresenter(this, binding3);
            // Filter state and query are restored before updateProfileUi and refreshWallet run, so
            // the first render already uses them.
            if (savedInstanceState != null) {
                final String txAllTypeFilter = savedInstanceState.getString("wallet-filter-type", "all");
                final String txAllStatusFilter = savedInstanceState.getString("wallet-filter-status", "all");
                final String datePreset = savedInstanceState.getString("wallet-filter-date", "all");
                final Long start = ExpenseListPresenter.getLongOrNull("wallet-filter-start", savedInstanceState);
                final Long end = ExpenseListPresenter.getLongOrNull("wallet-filter-end", savedInstanceState);
                final Long min = ExpenseListPresenter.getLongOrNull("wallet-filter-min", savedInstanceState);
                final Long max = ExpenseListPresenter.getLongOrNull("wallet-filter-max", savedInstanceState);
                final FilterState filter = new FilterState(txAllTypeFilter, txAllStatusFilter, datePreset, start, end, min, max);
                historyUi.applyFilter(filter);

                binding3.searchInput.setText(savedInstanceState.getString("wallet-query", ""));
            }
            final WalletBinding binding5 = this.binding;

            binding5.headerButton.setOnClickListener(new ClickListener(this, 0));
            this.updateProfileUi();
            final WalletBinding binding6 = this.binding;
            final View scrollView = (ScrollView) binding6.contentScroll;
            final int sdk = Build.VERSION.SDK_INT;
            if (sdk < 26 || ValueAnimator.areAnimatorsEnabled()) {
                scrollView.setAlpha(0.0f);
                scrollView.setTranslationY(scrollView.getResources().getDisplayMetrics().density * 8.0f);
                scrollView.animate().alpha(1.0f).translationY(0.0f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
            }
            final WalletBinding binding7 = this.binding;
            binding7.actionImage.setOnClickListener(new ClickListener(this, 1));
            final WalletBinding binding8 = this.binding;
            binding8.actionButton.setOnClickListener(new ClickListener(this, 2));
            final WalletBinding binding9 = this.binding;
            binding9.sideButton.setOnClickListener(new ClickListener(this, 3));
            // The login and role checks come after the views are set up, so the screen is built
            // even when it is about to close.
            final TokenStore sessionPrefs = this.sessionPrefs;
            if (!sessionPrefs.getFlag("logged_in")) {
                this.openLogin();
                return;
            }
            final TokenStore sessionPrefs2 = this.sessionPrefs;
            final UserRole role = sessionPrefs2.getRole();

            // A missing role counts as USER; any other role gets a toast and the screen closes.
            if ((role == null ? userRole : role) != userRole) {
                final Context appContext = WalletHubClient.appContext;
                String message = "Wallet panel user accounts ke liye hai.";
                if (appContext != null) {
                    String translate = WalletHubClient.instance.translate(appContext, "Wallet panel user accounts ke liye hai.");
                    if (translate != null) {
                        message = translate;
                    }
                }
                Toast.makeText(this, message, 0).show();
                this.finish();
                return;
            }
            // On API 33 and later the notification permission is requested when it is not already
            // granted.
            if (sdk >= 33 && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != 0) {
                this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
            this.refreshWallet();
            // A sheet that was open before recreation is reopened through BackgroundTask code 26,
            // posted to the root view so it runs after onCreate returns.
            if (savedInstanceState != null && savedInstanceState.getBoolean("wallet-topup-open")) {
                final WalletBinding binding10 = this.binding;

                binding10.root.post(new BackgroundTask(26, this, savedInstanceState));
            }
            return;
        }
        // Reached only by breaking out of the block above; getResourceName turns the failing id
        // into its resource name for the message.
        Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onSaveInstanceState(final Bundle bundle) {
        // Filter bounds are written only when set, so an absent key on restore means no bound.
        final ExpenseListPresenter historyUi = this.historyUi;
        if (historyUi != null) {
            bundle.putString("wallet-query", historyUi.binding.searchInput.getText().toString());
            bundle.putString("wallet-filter-type", historyUi.filter.type);
            bundle.putString("wallet-filter-status", historyUi.filter.status);
            bundle.putString("wallet-filter-date", historyUi.filter.datePreset);
            final Number start = historyUi.filter.startDate;
            if (start != null) {
                bundle.putLong("wallet-filter-start", start.longValue());
            }
            final Number end = historyUi.filter.endDate;
            if (end != null) {
                bundle.putLong("wallet-filter-end", end.longValue());
            }
            final Number min = historyUi.filter.minAmount;
            if (min != null) {
                bundle.putLong("wallet-filter-min", min.longValue());
            }
            final Number max = historyUi.filter.maxAmount;
            if (max != null) {
                bundle.putLong("wallet-filter-max", max.longValue());
            }
        }
        final RechargeSheet topUpSheet = this.topUpSheet;
        boolean b2;
        if (topUpSheet != null && topUpSheet.sheet.isShowing()) {
            b2 = true;
        }
        else {
            b2 = false;
        }
        // This flag is what onCreate checks to reopen the sheet; the amount draft is saved beside
        // it.
        bundle.putBoolean("wallet-topup-open", b2);
        final RechargeSheet topUpSheet2 = this.topUpSheet;
        InputBinding views;
        Editable text;
        String draft;
        // The draft is null when there is no sheet.
        if (topUpSheet2 != null && (views = topUpSheet2.views) != null && (text = views.amountInput.getText()) != null) {
            draft = text.toString();
        } else {
            draft = null;
        }

        bundle.putString("wallet-topup-draft", draft);
        bundle.putString("wallet-qr-export", this.qrExport);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Skips everything when onCreate never got as far as assigning sessionPrefs.
        if (this.sessionPrefs != null) {

            final RechargeSheet topUpSheet = this.topUpSheet;
            // Polling resumes only for an open sheet with a pending order whose saved gateway
            // entry still exists; onPaymentConfirmed removes that entry, so a finished order is
            // not polled.
            if (topUpSheet != null && topUpSheet.sheet.isShowing() && !StringsKt.isBlank(this.pendingOrder)) {
                final SharedPreferences sp = this.getSharedPreferences("wallet_pending_gateway", 0);
                if (sp.contains(this.currentIdentifier())) {
                    this.startPolling(this.pendingOrder);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // Polling stops whenever the screen is not visible; onStart restarts it under the
        // conditions above.
        this.stopPolling();
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        // Teardown stops polling, cancels the presenter's queued work and dismisses each dialog
        // this screen holds, so none outlives the activity window.
        this.stopPolling();
        final ExpenseListPresenter historyUi = this.historyUi;
        if (historyUi != null) {
            historyUi.dispatcherQueue.cancel();
            final Dialog detailDialog = historyUi.dialog;
            if (detailDialog != null) {
                detailDialog.dismiss();
            }
            historyUi.dialog = null;
        }

        final RechargeSheet topUpSheet = this.topUpSheet;
        if (topUpSheet != null) {
            topUpSheet.sheet.dismiss();
        }
        this.topUpSheet = null;
        final Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.dialog = null;
        super.onDestroy();
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the compiler accepts throwing any Throwable; callers
        // write throw rethrow(e) so the compiler also sees that path end.
        throw (T) thrown;
    }
}
