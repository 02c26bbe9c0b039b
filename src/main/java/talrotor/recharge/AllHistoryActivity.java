/*
 * Shows the signed-in user's combined transaction history. Service payments from serviceTxnStore
 * and wallet entries from walletTxnStore are merged. Duplicates are dropped by id and by keys
 * built from direction, amount, party and a 30-second time bucket. The result is filtered and
 * drawn as rows grouped under day headers. onCreate binds the layout, sends away users who are not
 * logged in or whose role is not USER, builds the tabs and calls loadHistory, which starts a
 * LoadRunnable thread. applyFilters reads the shared fields (tab, category, status, criteria,
 * search) and redraws every row each time it runs.
 */
package talrotor.recharge;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.RelativeCornerSize;
import talrotor.recharge.util.LoadingRowsView;

import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.imageview.ShapeableImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.RegexCompiler;
import unnamed.WalletPrefs;
import unnamed.Pair2;
import kotlin.jvm.internal.markers.KMutableMap;
import unnamed.ErrorClearingWatcher;
import unnamed.InsetsHelper;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.CountHolder;
import unnamed.TransactionRecord;
import kotlin.collections.EmptyList;
import unnamed.HistoryBinding;
import unnamed.ClickListener;
import unnamed.WalletTxn;
import unnamed.ClickDispatcher;
import kotlin.Result.Failure;
import unnamed.MapHelpers;
import unnamed.MatcherSupport;
import unnamed.FilterTabClickListener;
import unnamed.StringUtils;
import unnamed.ViewTagStore;
import unnamed.CodeHelpers;
import kotlin.collections.SetsKt;
import unnamed.ActivityUtils;
import kotlin.comparisons.ComparisonsKt;
import androidx.core.widget.TextViewCompat;
import unnamed.RegexMatch;
import unnamed.DatePickedCallback;
import unnamed.SortKeyComparator;
import unnamed.WalletHubClient;
import unnamed.WalletTransactionStore;
import unnamed.UserRole;
import unnamed.ActionDispatcher;
import unnamed.DateSetListener;
import kotlin.text.StringsKt;
import unnamed.TokenStore;
import unnamed.NumberParser2;
import unnamed.BillFetcher;
import unnamed.Errors;
import unnamed.ActivityListener;
import unnamed.StringUtils2;
import kotlin.jvm.internal.markers.KMappedMarker;
import unnamed.LoadRunnable;
import unnamed.FilterTab;
import unnamed.UiHistoryItem;
import unnamed.FilterCriteria;
import unnamed.ViewFinder;
import unnamed.CollectionUtils2;
import unnamed.BillerSorter;
import unnamed.DateParser;
import kotlin.collections.CollectionsKt;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.CloseUtils;
import unnamed.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Screen state lives in public fields so the listener and comparator helpers, which are all built
 * with this activity, can read and change it between calls to loadHistory and applyFilters.
 */
public final class AllHistoryActivity extends BaseActivity {
    public static final int UNSET = 0;
    /**
     * Built in onCreate from the inflated layout. Every load and render method reaches its views
     * through it, so none of them may run before onCreate has assigned it.
     */
    public HistoryBinding binding;
    /**
     * The four stores are created in onCreate. buildRows reads walletTxnStore for local wallet
     * entries, loadHistory reads serviceTxnStore for the backend list, and isSelfAccount reads
     * sessionPrefs for the profile name. Calls made before onCreate would meet null fields.
     */
    public WalletTransactionStore walletTxnStore;
    public BillFetcher serviceTxnStore;
    public WalletPrefs dataStore;
    public TokenStore sessionPrefs;
    /**
     * Category filter tied to the Recharge and Bills tabs. Null keeps every item. "recharge" keeps
     * only SERVICE items whose serviceId is in the recharge set. Any other value keeps only the
     * remaining SERVICE items, and wallet items are dropped whenever this is non-null.
     */
    public String activeFilter;
    /**
     * Set to true by loadHistory. While it is true, later loadHistory calls return at once and
     * applyFilters keeps the empty view hidden even when no rows match.
     */
    public boolean isLoading;
    /**
     * Read by loadHistory to choose the mode. A refresh shows the swipe spinner and leaves the
     * current rows in place. A full load shows skeleton rows, hides the list and resets both
     * totals.
     */
    public boolean isRefreshing;
    /**
     * Status filter compared with normalizeStatus output. Null keeps all. "SUCCESS", "PROCESSING"
     * and "FAILED" each keep their group. Any other non-null value also keeps every item.
     */
    public String statusFilter;
    /**
     * loadHistory sets this to true and applyFilters clears it after drawing. Only the first
     * render after a load fades rows in; later search or filter re-renders draw them at once.
     */
    public boolean animateRows = true;
    /**
     * Both lists start as the same shared empty list. applyFilters reads allTransactions as
     * UiHistoryItem values and replaces filteredTransactions with the sorted result of each pass.
     */
    public List allTransactions;
    public List filteredTransactions = allTransactions = EmptyList.INSTANCE;
    /**
     * Lower-cased but not trimmed before matching, so a query of only spaces turns search off,
     * while leading spaces in a real query must appear in the field text.
     */
    public String searchQuery = "";
    /**
     * applyFilters uses the offline summary wording when this text contains "offline" in any
     * letter case.
     */
    public String title = "ALL HISTORY";
    /**
     * applyFilters switches on its ordinal: 0 is every item, 1 is wallet items that are not
     * top-ups, 2 is SERVICE items, and 3 is wallet top-ups. Reordering the FilterTab constants
     * changes what each tab shows.
     */
    public FilterTab selectedTab = FilterTab.ALL;
    /**
     * Holds the range bounds used by applyFilters. A null bound is open, fromTime is inclusive,
     * toTime is exclusive, the amount bounds apply to absolute paise, and directionMode 0, 1 or 2
     * means any, incoming or outgoing.
     */
    public FilterCriteria filterCriteria = new FilterCriteria();
    public String exportText = "";
    public String exportFileName = "statement.csv";

    /**
     * Opens the create-document picker for a text/csv file; the result goes to an ActivityListener
     * that holds this activity.
     */
    public final ActivityResultLauncher exportLauncher;

    /**
     * The launcher is registered in the constructor, so it already exists when onCreate and the
     * later lifecycle callbacks run.
     */
    public AllHistoryActivity() {
        ActivityResultContracts.CreateDocument contract = new ActivityResultContracts.CreateDocument("text/csv");
        exportLauncher = registerForResult(new ActivityListener(this), contract);
    }

    /**
     * Chooses the time used for day headers and the date range. A positive sortTime wins.
     * Otherwise dateText is parsed, and if that also gives 0, a fixed positive fallback is used so
     * every item still lands in some day group and can be compared with the range bounds.
     */
    public static long effectiveTime(UiHistoryItem item) {
        if (item.sortTime > 0L) return item.sortTime;
        long parsedTime = AllHistoryActivity.parseTimestamp(item.dateText);
        return parsedTime > 0L ? parsedTime : 946684800000L;
    }

    /**
     * Turns free text into a comparison form: US-locale lower case, every character outside a-z
     * and 0-9 replaced by a space, runs of spaces collapsed and the ends trimmed. For example,
     * "Bill #12, Paid!" becomes "bill 12 paid". The duplicate checks compare titles, dates and
     * labels in this form.
     */
    public static String normalizeText(String str) {
        String lettersAndDigits = CodeHelpers.regexReplaceAll(
                "[^a-z0-9]",
                CodeHelpers.toLowerCaseWith(Locale.US, str, Locale.US),
                " ");
        String collapsed = Pattern.compile("\\s+").matcher(lettersAndDigits).replaceAll(" ");
        return StringsKt.trim(collapsed).toString();
    }

    /**
     * Keeps only the characters Character.isDigit accepts, in order; "+91 (98) 76" gives "919876".
     * The result is empty when the input has no digits.
     */
    public static String digitsOnly(String str) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (Character.isDigit(c)) sb.append(c);
        }
        return sb.toString();
    }

    /**
     * Splits normalizeText output on single spaces and keeps tokens of three or more characters,
     * so "Paid to AB shop 7" gives [paid, shop]. Empty or symbol-only text gives an empty list
     * because its only token is the empty string.
     */
    public static ArrayList tokenize(String str) {
        Iterable tokens = StringsKt.split(normalizeText(str), new String[]{" "}, false, 0);
        ArrayList trimmed = new ArrayList(CollectionsKt.collectionSizeOrDefault(tokens, 10));
        Iterator it = tokens.iterator();
        while (it.hasNext()) {
            trimmed.add(StringsKt.trim((String) it.next()).toString());
        }
        ArrayList result = new ArrayList();
        for (Object token : trimmed) {
            if (((String) token).length() >= 3) result.add(token);
        }
        return result;
    }

    /**
     * Maps a service id or name to one category key. The input is trimmed, lower-cased and has
     * hyphens turned into underscores, then the checks run in order and the first hit wins:
     * "Electricity-Water" gives "electricity". pickAccentColor, iconResFor and the subtitle logic
     * all branch on this result.
     */
    public static String categoryOf(String str) {
        String raw = StringsKt.trim(str).toString();
        String key = raw.toLowerCase(Locale.US).replace('-', '_');
        // Either an exact mobile alias, such as "Mobile-Topup" becoming "mobile_topup", or a key
        // that contains both "mobile" and "recharge".
        if (SetsKt.setOf(new String[]{"mobile", "recharge", "mobile_topup"}).contains(key) || (StringsKt.contains(key, "mobile", false) && StringsKt.contains(key, "recharge", false))) {
            return "mobile_recharge";
        }
        if (StringsKt.contains(key, "electric", false)) return "electricity";
        if (StringsKt.contains(key, "dth", false)) return "dth";
        // "Wi-Fi" arrives here as "wi_fi" because hyphens were already replaced, which is why that
        // spelling is listed next to "wifi".
        if (StringsKt.contains(key, "broadband", false) || StringsKt.contains(key, "wifi", false) || StringsKt.contains(key, "wi_fi", false)) {
            return "broadband";
        }
        if (StringsKt.contains(key, "water", false)) return "water";
        if (StringsKt.contains(key, "fastag", false) || StringsKt.contains(key, "fasttag", false)) return "fasttag";
        if (StringsKt.contains(key, "cylinder", false) || StringsKt.contains(key, "gas", false)) return "cylinder";
        if ((StringsKt.contains(key, "credit", false) && StringsKt.contains(key, "card", false)) || Intrinsics.areEqual(key, "creditcard")) {
            return "credit_card";
        }
        if (StringsKt.contains(key, "gift", false)) return "gift_card";
        if (StringsKt.contains(key, "bus", false)) return "bus";
        if (StringsKt.contains(key, "flight", false)) return "flight";
        if (StringsKt.contains(key, "train", false)) return "train";
        // Nothing matched, so the cleaned key itself is returned: "Insurance-Premium" gives
        // "insurance_premium", which then takes the default colour and icon.
        return StringsKt.contains(key, "hotel", false) ? "hotel" : key;
    }

    /**
     * Returns the tint for a row icon, or null for no accent. Items paid through the online
     * gateway always get green. Other non-SERVICE items get null, and SERVICE items are coloured
     * by categoryOf applied to serviceId, or to avatarName when serviceId is blank.
     */
    public static Integer pickAccentColor(UiHistoryItem item) {
        if (Intrinsics.areEqual(item.receiptPaymentSource, "Online Payment Gateway")) {
            return Color.parseColor("#059669");
        }
        if (!Intrinsics.areEqual(item.category, "SERVICE")) {
            return null;
        }
        String serviceId = item.serviceId;
        String category = categoryOf(StringsKt.isBlank(serviceId) ? item.avatarName : serviceId);
        String color;
        switch (category) {
            case "broadband":
                color = "#2563EB";
                break;
            case "mobile_recharge":
                color = "#0F6CBD";
                break;
            case "flight":
                color = "#0284C7";
                break;
            case "fasttag":
                color = "#0F766E";
                break;
            case "cylinder":
                color = "#EA580C";
                break;
            case "credit_card":
                color = "#1D4ED8";
                break;
            case "bus":
                color = "#0D9488";
                break;
            case "dth":
                color = "#7C3AED";
                break;
            case "hotel":
                color = "#9333EA";
                break;
            case "train":
                color = "#4F46E5";
                break;
            case "water":
                color = "#0891B2";
                break;
            case "gift_card":
                color = "#DB2777";
                break;
            case "electricity":
                color = "#F59E0B";
                break;
            // Categories that match no case, including the pass-through keys from categoryOf,
            // share this colour.
            default:
                color = "#2A5F9E";
                break;
        }
        return Color.parseColor(color);
    }

    /**
     * Maps the categoryOf result to a drawable resource id for SERVICE rows. Each of the thirteen
     * listed categories has its own drawable, and every other key falls to the shared default
     * returned after the switch.
     */
    public static int iconResFor(String str) {
        switch (categoryOf(str)) {
            case "broadband":
                return 2131231239;
            case "mobile_recharge":
                return 2131231250;
            case "flight":
                return 2131231246;
            case "fasttag":
                return 2131231245;
            case "cylinder":
                return 2131231242;
            case "credit_card":
                return 2131231241;
            case "bus":
                return 2131231240;
            case "dth":
                return 2131231243;
            case "hotel":
                return 2131231249;
            case "train":
                return 2131231253;
            case "water":
                return 2131231255;
            case "gift_card":
                return 2131231247;
            case "electricity":
                return 2131231244;
            default:
                break;
        }
        return 2131231254;
    }

    /**
     * Lower-cases and keeps only a-z and 0-9, with no separators, so "Wallet User" and
     * "wallet-user" both give "walletuser". Row keys and isSelfAccount compare party names in this
     * form.
     */
    public static String alnumKey(String str) {
        return CodeHelpers.regexReplaceAll(
                "[^a-z0-9]",
                CodeHelpers.toLowerCaseWith(Locale.US, str, Locale.US),
                "");
    }

    /**
     * Accepts an id after trimming and upper-casing. Either it starts with "AKS" and has at least
     * seven characters, or it has two or more letters followed by four or more letters or digits.
     * "aks1234" passes on the first rule; "AB12" fails both because it has only four characters in
     * all.
     */
    public static boolean isTransactionId(String str) {
        String raw = StringsKt.trim(str).toString();
        String upper = CodeHelpers.toUpperCaseWith(Locale.US, raw, Locale.US);
        if (StringsKt.isBlank(upper)) return false;
        if (StringUtils2.startsWithOptionalCase(upper, "AKS", false) && upper.length() >= 7) return true;
        return CodeHelpers.regexMatches("^[A-Z]{2,}[0-9A-Z]{4,}$", upper);
    }

    /**
     * Treats placeholder text as absent. After trimming, an empty string, "n/a", "na" or "null" in
     * any case, or a lone "-" gives ""; anything else comes back trimmed with its case unchanged.
     */
    public static String emptyIfMissing(String str) {
        String raw = StringsKt.trim(str).toString();
        if (Intrinsics.areEqual(raw, "") || raw.equalsIgnoreCase("n/a") || raw.equalsIgnoreCase("na") || raw.equalsIgnoreCase("null") || Intrinsics.areEqual(raw, "-")) return "";
        return raw;
    }

    /**
     * Trims, removes every whitespace run and upper-cases, so " ab 12 cd " becomes "AB12CD". The
     * wallet and backend row keys both pass UPI ids through this, which keeps their spacing
     * differences from splitting keys.
     */
    public static String compactText(String str) {
        String raw = StringsKt.trim(str).toString();
        String compact = Pattern.compile("\\s+").matcher(raw).replaceAll("");
        return CodeHelpers.toUpperCaseWith(Locale.US, compact, Locale.US);
    }

    /**
     * Looks for an id in two places. The upiId field is used when it passes isTransactionId.
     * Otherwise the first whole-word "AKS" plus four or more letters or digits is taken from the
     * message, ignoring case. A match is returned as written, so "aks12345" keeps its lower case,
     * and "" means nothing was found.
     */
    public static String extractTransactionId(TransactionRecord tx) {
        String fromReference = emptyIfMissing(tx.upiId);
        if (isTransactionId(fromReference)) return fromReference;
        String message = emptyIfMissing(tx.message);
        if (!StringsKt.isBlank(message)) {
            Pattern pattern = Pattern.compile("(?i)\\bAKS[0-9A-Z]{4,}\\b");
            Matcher matcher = pattern.matcher(message);
            RegexMatch match = MatcherSupport.findMatch(matcher, 0, message);
            String found = match != null ? match.value() : null;
            if (found == null) found = "";
            if (isTransactionId(found)) return found;
        }
        return "";
    }

    /**
     * Reduces a phone number to its last ten digits when it has at least ten, so "+91 98765 43210"
     * becomes "9876543210". Shorter digit strings are returned whole, which keeps local numbers
     * and short codes distinct.
     */
    public static String normalizePhone(String str) {
        String digits = digitsOnly(str);
        return digits.length() >= 10 ? StringsKt.takeLast(digits, 10) : digits;
    }

    /**
     * Returns the last run of digits as a number. The lookahead only accepts a run with no digit
     * after it, so "REQ-12-0045" gives 45. No digits, or a value the parser gives back as null,
     * yields 0.
     */
    public static long parseTrailingNumber(String arn) {
        Pattern pattern = Pattern.compile("(\\d+)(?!.*\\d)");
        String trimmed = StringsKt.trim(arn).toString();
        Matcher matcher = pattern.matcher(trimmed);
        RegexMatch match = MatcherSupport.findMatch(matcher, 0, trimmed);
        if (match == null) return 0L;
        String group = (String) CollectionUtils2.getOrNull(1, match.groupValues());
        if (group == null) return 0L;
        Long parsed = NumberParser2.parseLong(group);
        return parsed != null ? parsed : 0L;
    }

    /**
     * Names the row click and the loader use: a stored wallet id is compared in the same
     * upper-cased, emptyIfMissing form dedupeTransactions keeps; a reference is compared without
     * spaces and in upper case; a part of the party text counts as a reference when it is shaped
     * like a transaction id; a receipt date is read with parseTimestamp, and an id without a stored
     * time gives its trailing number as sequence.
     */
    public static String normalizeTxnId(String str) {
        // A placeholder gives "", which callers must treat as having no id rather than as a key
        // that all placeholder ids share.
        return CodeHelpers.toUpperCaseWith(Locale.US, emptyIfMissing(str), Locale.US);
    }

    /**
     * Combines both cleaners: placeholder text becomes empty, and anything else loses all
     * whitespace and is upper-cased, so " ab 12 cd " is compared as "AB12CD".
     */
    public static String normalizeReference(String str) {
        return compactText(emptyIfMissing(str));
    }

    // Falls back to parsing "dd MMM yyyy ... hh:mm[:ss] [AM|PM]" when the generic parser fails.
    public static long parseTimestamp(String str) {
        // Only a non-positive DateParser result falls through to the regex. Every failing step
        // below returns 0, and effectiveTime reads 0 as no time.
        long parsed = DateParser.parseDate(str);
        if (parsed > 0L) {
            return parsed;
        }
        String raw = StringsKt.trim(str).toString();
        if (StringsKt.isBlank(raw)) return 0L;
        // The groups are: 1 day, 2 a three-letter month, 3 a four-digit year, 4 the hour, 5 the
        // minute, 6 optional seconds and 7 optional AM/PM. Any run of non-digits may separate year
        // and hour, so a comma or the word "at" both fit.
        Pattern pattern = Pattern.compile("(\\d{1,2})\\s+([A-Za-z]{3})\\s+(\\d{4})[^\\d]*(\\d{1,2}):(\\d{2})(?::(\\d{2}))?\\s*([AaPp][Mm])?");
        Matcher matcher = pattern.matcher(raw);
        RegexMatch match = MatcherSupport.findMatch(matcher, 0, raw);
        if (match == null) return 0L;
        String dayText = (String) CollectionUtils2.getOrNull(1, match.groupValues());
        if (dayText == null) return 0L;
        Integer day = NumberParser2.parseInteger(dayText);
        if (day == null) return 0L;
        String monthText = (String) CollectionUtils2.getOrNull(2, match.groupValues());
        String monthKey = CodeHelpers.toLowerCaseWith(Locale.US, StringsKt.trim(monthText == null ? "" : monthText).toString(), Locale.US);
        Integer month;
        // Months are zero-based, as Calendar expects: "jan" is 0 and "dec" is 11. Any other three
        // letters end the parse with 0.
        switch (monthKey) {
            case "apr":
                month = 3;
                break;
            case "aug":
                month = 7;
                break;
            case "dec":
                month = 11;
                break;
            case "feb":
                month = 1;
                break;
            case "jan":
                month = 0;
                break;
            case "jul":
                month = 6;
                break;
            case "jun":
                month = 5;
                break;
            case "mar":
                month = 2;
                break;
            case "may":
                month = 4;
                break;
            case "nov":
                month = 10;
                break;
            case "oct":
                month = 9;
                break;
            case "sep":
                month = 8;
                break;
            default:
                month = null;
                break;
        }
        if (month == null) return 0L;
        String yearText = (String) CollectionUtils2.getOrNull(3, match.groupValues());
        if (yearText == null) return 0L;
        Integer year = NumberParser2.parseInteger(yearText);
        if (year == null) return 0L;
        String hourText = (String) CollectionUtils2.getOrNull(4, match.groupValues());
        if (hourText == null) return 0L;
        Integer hourValue = NumberParser2.parseInteger(hourText);
        if (hourValue == null) return 0L;
        int hour = hourValue;
        String minuteText = (String) CollectionUtils2.getOrNull(5, match.groupValues());
        Integer minuteValue;
        int minute;
        if (minuteText != null && (minuteValue = NumberParser2.parseInteger(minuteText)) != null) {
            minute = minuteValue;
        } else {
            minute = 0;
        }
        String secondText = (String) CollectionUtils2.getOrNull(6, match.groupValues());
        Integer secondValue;
        int second;
        if (secondText != null && (secondValue = NumberParser2.parseInteger(secondText)) != null) {
            second = secondValue;
        } else {
            second = 0;
        }
        String meridiemText = (String) CollectionUtils2.getOrNull(7, match.groupValues());
        String meridiem = (meridiemText != null ? meridiemText : "").toUpperCase(Locale.US);
        // Converts to a 24-hour clock. "07:30 PM" gives hour 19, while "12:10 PM" stays 12 because
        // only hours 1 to 11 are shifted.
        if (meridiem.equals("PM") && 1 <= hour && hour < 12) {
            hour += 12;
        }
        // Midnight case: "12:05 AM" gives hour 0. A text with no meridiem keeps its hour as
        // written.
        int hourOfDay = meridiem.equals("AM") && hour == 12 ? 0 : hour;
        // The calendar uses the default time zone with an en-IN locale and is set to non-lenient.
        // A day 31 in "apr", or an hour of 25, makes getTimeInMillis throw, and the catch below
        // turns that into 0.
        Calendar instance = Calendar.getInstance(new Locale("en", "IN"));
        instance.setLenient(false);
        // Fields 1, 2, 5, 11, 12, 13 and 14 are Calendar's YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY,
        // MINUTE, SECOND and MILLISECOND. Milliseconds are zeroed so the same text always parses
        // to the same value and the same row-key bucket.
        instance.set(1, year);
        instance.set(2, month);
        instance.set(5, day);
        instance.set(11, hourOfDay);
        instance.set(12, minute);
        instance.set(13, second);
        instance.set(14, 0);
        Object result;
        // The exception is wrapped in a Failure, which the next line maps to null and then to 0,
        // so a bad date never escapes as an exception.
        try {
            result = instance.getTimeInMillis();
        } catch (Throwable e) {
            result = new Failure(e);
        }
        Long millis = (Long) (result instanceof Failure ? null : result);
        return millis != null ? millis.longValue() : 0L;
    }

    /**
     * Ranks id formats for buildRows, where the higher score wins. Patterns are tried in order and
     * the first match sets the base score; a blank id gets Integer.MIN_VALUE so it always loses.
     * "WTX-ABCD12" scores 700 - 10 = 690, "TXN12345" scores 550 - 8 = 542, and "9876543210" scores
     * 200 - 10 = 190.
     */
    public static int idScore(String str) {
        String raw = StringsKt.trim(str).toString();
        String id = CodeHelpers.toUpperCaseWith(Locale.US, raw, Locale.US);
        if (StringsKt.isBlank(id)) return Integer.MIN_VALUE;
        int score = 250;
        if (CodeHelpers.regexMatches("^WTX-[0-9A-Z]{4,}$", id)) {
            score = 700;
        } else if (CodeHelpers.regexMatches("^WTX[0-9A-Z]{4,}$", id)) {
            score = 650;
        } else if (CodeHelpers.regexMatches("^TXN-[0-9A-Z]{4,}$", id)) {
            score = 600;
        } else if (CodeHelpers.regexMatches("^TXN[0-9A-Z]{4,}$", id)) {
            score = 550;
        } else if (CodeHelpers.regexMatches("^REQ-[0-9A-Z-]{4,}$", id)) {
            score = 500;
        } else if (CodeHelpers.regexMatches("^[A-Z]{2,6}-[0-9A-Z-]{4,}$", id)) {
            // "WTX12345" would also fit this broader pattern, but the earlier WTX branch already
            // gave it 650, so branch order decides the tier.
            score = 450;
        } else if (CodeHelpers.regexMatches("^[A-Z]{2,}[0-9]{4,}$", id)) {
            score = 350;
        } else if (CodeHelpers.regexMatches("^[0-9]{10,}$", id)) {
            score = 200;
        } else if (CodeHelpers.regexMatches("^[A-Z0-9]{24,}$", id)) {
            score = 100;
        }
        // Subtracting the length makes the shorter of two ids in the same tier win, and lets a
        // long id in a higher tier lose to a short one whose base is close.
        return score - id.length();
    }

    /**
     * Collapses any status text into three values. Anything containing "PEND" or "PROCESS" becomes
     * PENDING, anything containing "FAIL" becomes FAILED, and everything else, including blank,
     * "APPROVED" and unknown words, becomes SUCCESS.
     */
    public static String normalizeStatus(String str) {
        String raw = StringsKt.trim(str).toString();
        String upper = CodeHelpers.toUpperCaseWith(Locale.US, raw, Locale.US);
        if (StringsKt.contains(upper, "PEND", false) || StringsKt.contains(upper, "PROCESS", false)) return "PENDING";
        return StringsKt.contains(upper, "FAIL", false) ? "FAILED" : "SUCCESS";
    }

    /**
     * Maps a type or direction word to CREDIT or DEBIT. Debit words are checked first, so "debit
     * credit" gives DEBIT. A word that matches neither group is returned upper-cased, such as
     * "REFUND", and blank input gives DEBIT. inferDirection treats any result other than CREDIT or
     * DEBIT as undecided.
     */
    public static String normalizeDirection(String str) {
        String raw = CodeHelpers.toLowerCaseWith(Locale.US, str, Locale.US);
        if (StringsKt.contains(raw, "debit", false) || Intrinsics.areEqual(raw, "dr") || StringsKt.contains(raw, "withdraw", false) || StringsKt.contains(raw, "sent", false)) {
            return "DEBIT";
        }
        if (StringsKt.contains(raw, "credit", false) || Intrinsics.areEqual(raw, "cr") || StringsKt.contains(raw, "receive", false) || StringsKt.contains(raw, "add", false)) {
            return "CREDIT";
        }
        String upper = str.toUpperCase(Locale.US);
        return StringsKt.isBlank(upper) ? "DEBIT" : upper;
    }

    /**
     * Sign of a paise amount. The duplicate checks compare it so an equal-sized credit and debit
     * never match.
     */
    public static int signum(long value) {
        if (value > 0) return 1;
        return value < 0 ? -1 : 0;
    }

    /**
     * Decides a record's direction by falling back through its sources. First comes tx.type, then
     * tx.direction, then the message text, and last the sign of the amount. Only a CREDIT or DEBIT
     * answer stops the chain, so a type such as "REFUND" moves on to the direction field.
     */
    public static String inferDirection(TransactionRecord tx) {
        // These flags are built from 2, the value of Pattern.CASE_INSENSITIVE, through
        // RegexCompiler. They are used for the anchored debit/credit checks and the bare from/to
        // checks.
        int flags = RegexCompiler.ensureUnicodeCase(2);
        String direction = normalizeDirection(tx.type);
        if (!Intrinsics.areEqual(direction, "CREDIT") && !Intrinsics.areEqual(direction, "DEBIT")) {
            direction = normalizeDirection(tx.direction);
            if (!Intrinsics.areEqual(direction, "CREDIT") && !Intrinsics.areEqual(direction, "DEBIT")) {
                String blob = CodeHelpers.toLowerCaseWith(Locale.US, tx.message, Locale.US);
                // A message that begins with the word itself decides first: "Credit card bill
                // debited" gives CREDIT here because it starts with "credit", and the later debit
                // hint is never seen.
                if (Pattern.compile("^\\s*debit\\b", flags).matcher(blob).find()) return "DEBIT";
                if (Pattern.compile("^\\s*credit\\b", flags).matcher(blob).find()) return "CREDIT";
                boolean creditHint = StringsKt.contains(blob, "credit", false) || StringsKt.contains(blob, "credited", false) || StringsKt.contains(blob, "receive", false) || StringsKt.contains(blob, "received", false) || StringsKt.contains(blob, "add money", false) || StringsKt.contains(blob, "deposit", false);
                boolean debitHint = StringsKt.contains(blob, "debit", false) || StringsKt.contains(blob, "debited", false) || StringsKt.contains(blob, "sent", false) || StringsKt.contains(blob, "withdraw", false) || StringsKt.contains(blob, "deduct", false);
                // Keyword hints count only when one side is present and the other is absent.
                // "Received 500 from shop" has a credit hint and no debit hint, so it gives
                // CREDIT. A message with both kinds of hint falls through to the phrase checks
                // below.
                if (creditHint && !debitHint) return "CREDIT";
                if (debitHint && !creditHint) return "DEBIT";
                if (Pattern.compile("(?i)\\breceived\\b\\s+\\bfrom\\b").matcher(blob).find()) return "CREDIT";
                if (Pattern.compile("(?i)\\bcredited\\b").matcher(blob).find()) return "CREDIT";
                if (Pattern.compile("(?i)\\bsent\\b\\s+\\bto\\b").matcher(blob).find()) return "DEBIT";
                if (Pattern.compile("(?i)\\bdebited\\b").matcher(blob).find()) return "DEBIT";
                // The bare-word checks come last, so "from" outranks "to" when both appear: "sent
                // from app to shop" gives CREDIT at this step.
                if (Pattern.compile("\\bfrom\\b", flags).matcher(blob).find()) return "CREDIT";
                if (Pattern.compile("\\bto\\b", flags).matcher(blob).find()) return "DEBIT";
                // If nothing in the text decided, the parsed amount sets the direction: negative
                // gives DEBIT, while zero, positive or unparseable gives CREDIT.
                Double amount = parseAmount(tx.amount);
                return (amount != null ? amount.doubleValue() : 0.0d) < 0.0d ? "DEBIT" : "CREDIT";
            }
        }
        return direction;
    }

    /**
     * Exact match, after trimming and lower-casing, against generic labels that name a transfer
     * rather than a person. addPayee uses it to refuse "Money Sent" as a payee name.
     */
    public static boolean isTransferKeyword(String str) {
        String raw = StringsKt.trim(str).toString();
        String value = CodeHelpers.toLowerCaseWith(Locale.US, raw, Locale.US);
        return SetsKt.setOf(new String[]{"money received", "money sent", "wallet credit", "wallet debit", "credit", "debit", "transaction"}).contains(value);
    }

    /**
     * A name needs at least three characters, no "@" (which rules out UPI handles), no AKS-style
     * id, at most two digits and at least three letters. "Shop 24" passes; "9876543210" fails on
     * digits, and "ab" fails on length.
     */
    public static boolean isPlausibleName(String str) {
        String raw = StringsKt.trim(str).toString();
        if (raw.length() < 3 || StringsKt.contains(raw, "@", false)) return false;
        if (Pattern.compile("AKS[0-9A-Z]{4,}", RegexCompiler.ensureUnicodeCase(2)).matcher(raw).find()) return false;
        int digitCount = 0;
        for (int i = 0; i < raw.length(); i++) {
            if (Character.isDigit(raw.charAt(i))) digitCount++;
        }
        if (digitCount > 2) return false;
        int letters = 0;
        for (int i2 = 0; i2 < raw.length(); i2++) {
            if (Character.isLetter(raw.charAt(i2))) letters++;
        }
        return letters >= 3;
    }

    /**
     * Cuts a party name out of a message. It removes a trailing "to ..." or "from ..." clause,
     * then everything from the first payment word, parenthesised text, runs of ten or more digits,
     * AKS ids and non-letters. "Corner Store paid Rs 200" becomes "Corner Store". Null comes back
     * when what remains fails isPlausibleName.
     */
    public static String extractPartyName(String str) {
        String message = Pattern.compile("(?i)\\bto\\b\\s+[a-z0-9 ._@()-]+$").matcher(str).replaceAll("");
        String message2 = CodeHelpers.regexReplaceAll("(?i)\\bfrom\\b\\s+[a-z0-9 ._@()-]+$", message, "");
        String message3 = CodeHelpers.regexReplaceAll("(?i)\\b(has|have|had|sent|send|paid|pay|payment|credited|debited|transfer|txn|transaction|rs|inr)\\b.*$", message2, "");
        String message4 = CodeHelpers.regexReplaceAll("\\(.*?\\)", message3, " ");
        String message5 = CodeHelpers.regexReplaceAll("[0-9]{10,}", message4, " ");
        Pattern pattern = Pattern.compile("AKS[0-9A-Z]{4,}", RegexCompiler.ensureUnicodeCase(2));
        String message6 = pattern.matcher(message5).replaceAll(" ");
        String message7 = CodeHelpers.regexReplaceAll("[^a-zA-Z .]", message6, " ");
        String message8 = Pattern.compile("\\s+").matcher(message7).replaceAll(" ");
        String value = StringsKt.trim(message8).toString();
        return isPlausibleName(value) ? value : null;
    }

    /**
     * Parses an amount string to rupees. Commas go first, then "inr", "rs" or "rs." in any case,
     * then every character except digits, sign and dot. "Rs. 1,234.50" gives 1234.5 and "-50 INR"
     * gives -50.0. Text with no number gives null, which callers read as 0.
     */
    public static Double parseAmount(String str) {
        String message = StringUtils2.replaceAll(str, ",", "", false);
        String replaced = CodeHelpers.regexReplaceAll("(?i)inr|rs\\.?", message, "");
        String message2 = Pattern.compile("[^0-9+\\-.]").matcher(replaced).replaceAll("");
        String raw = StringsKt.trim(message2).toString();
        return StringsKt.toDoubleOrNull(raw);
    }

    /**
     * A wallet top-up is a WALLET item with a positive amount that either came through the online
     * gateway or has a title or note mentioning a deposit, balance request, money added or top-up.
     * Debits and zero amounts are never top-ups. The Payments and top-up tabs split wallet items
     * on this test.
     */
    public static boolean isWalletTopUp(UiHistoryItem item) {
        if (!Intrinsics.areEqual(item.category, "WALLET") || item.signedAmountPaise <= 0) {
            return false;
        }
        if (Intrinsics.areEqual(item.receiptPaymentSource, "Online Payment Gateway")) {
            return true;
        }
        String raw = CodeHelpers.concatThree(item.title, " ", item.receiptNote);
        String value = CodeHelpers.toLowerCaseWith(Locale.US, raw, Locale.US);
        return StringsKt.contains(value, "deposit", false)
                || StringsKt.contains(value, "balance request", false)
                || StringsKt.contains(value, "money added", false)
                || StringsKt.contains(value, "topup", false)
                || StringsKt.contains(value, "top-up", false);
    }

    /**
     * Records the first usable name for a key. The key and name are trimmed, and blanks,
     * implausible names, generic transfer labels and the user's own account names are skipped. A
     * later name for the same key never replaces the first, so insertion order decides.
     */
    public static final void addPayee(AllHistoryActivity activity, LinkedHashMap payees, String key, String name) {
        String safeKey = StringsKt.trim(key).toString();
        String safeName = StringsKt.trim(name).toString();
        if (StringsKt.isBlank(safeKey) || StringsKt.isBlank(safeName)) return;
        if (!isPlausibleName(safeName) || isTransferKeyword(safeName) || activity.isSelfAccount(safeName)) return;
        if (payees.containsKey(safeKey)) return;
        payees.put(safeKey, safeName);
    }

    /**
     * Builds the grouping key for a local wallet entry as direction|amountPaise|party|time bucket.
     * rowKey builds the same layout for backend records, so buildRows can tell when a wallet entry
     * and a backend record describe the same payment.
     */
    public final String walletRowKey(WalletTxn txn) {
        String directionRaw = CodeHelpers.toUpperCaseWith(Locale.US, txn.type, Locale.US);
        String direction = StringsKt.isBlank(directionRaw) ? "DEBIT" : directionRaw;
        String upiId = compactText(txn.upiId);
        String digits = normalizePhone(txn.mobile);
        String status = StringsKt.trim(txn.accountRef).toString();
        String statusKey = status.toLowerCase(Locale.US);
        String identitySource = txn.partyName;
        String identity = alnumKey(identitySource);
        if (isSelfAccount(identitySource)) identity = null;
        // The party part is the first non-blank of four values: the compacted UPI id, the
        // ten-digit phone, the lower-cased account reference, and the alnum party name. The party
        // name counts only when it is not the user's own account.
        Iterator it = CollectionsKt.listOf(new String[]{
                upiId,
                digits,
                statusKey,
                (identity != null ? identity : "")}).iterator();
        Object next = null;
        while (it.hasNext()) {
            Object t = it.next();
            if (!StringsKt.isBlank((String) t)) {
                next = t;
                break;
            }
        }
        String detailHint = (String) next;
        // When all four are blank, the alnum form of the note stands in, so two anonymous entries
        // still differ when their notes differ.
        String str = detailHint == null ? alnumKey(txn.note) : detailHint;
        // createdAt / 30000 puts times in 30-second buckets. Entries at 59,999 and 60,000 ms fall
        // into buckets 1 and 2, so entries that close can still key apart when they sit on a
        // bucket edge.
        return CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                direction,
                String.valueOf(txn.amountPaise),
                str,
                String.valueOf(txn.createdAt / 30000L)}), "|", null, 62);
    }

    /**
     * Builds the same direction|paise|party|bucket key as walletRowKey, but for a backend record.
     * The direction comes from inferDirection and the time from parseTimestamp on dateText.
     * buildRows compares these keys with wallet keys and uses them for the final one-row-per-key
     * pass.
     */
    public final String rowKey(TransactionRecord tx) {
        String direction = inferDirection(tx);
        String identity = tx.partyName;
        Double amountValue = parseAmount(tx.amount);
        double amountRupees = amountValue != null ? amountValue.doubleValue() : 0.0d;
        // Rupees become paise by multiplying by 100 and rounding to the nearest paisa. "Rs.
        // 1,234.50" becomes 123450.
        long amount = Math.round(amountRupees * 100.0d);
        // Negative parsed amounts key as 0; the direction part already carries the sign.
        long safeAmount = amount < 0 ? 0L : amount;
        String upiId = compactText(tx.upiId);
        String digits = normalizePhone(tx.mobile);
        String status = StringsKt.trim(tx.accountRef).toString();
        String statusKey = CodeHelpers.toLowerCaseWith(Locale.US, status, Locale.US);
        String identityCandidate = alnumKey(identity);
        if (isSelfAccount(identity)) identityCandidate = null;
        Iterator it = CollectionsKt.listOf(new String[]{
                upiId,
                digits,
                statusKey,
                (identityCandidate != null ? identityCandidate : "")}).iterator();
        Object firstMeaningful = null;
        while (it.hasNext()) {
            Object t = it.next();
            if (!StringsKt.isBlank((String) t)) {
                firstMeaningful = t;
                break;
            }
        }
        String meaningKey = (String) firstMeaningful;
        if (meaningKey == null) meaningKey = alnumKey(tx.message);
        return CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                direction,
                String.valueOf(safeAmount),
                meaningKey,
                String.valueOf(parseTimestamp(tx.dateText) / 30000L)}), "|", null, 62);
    }

    /**
     * Returns true for names that stand for the user's own wallet. These are blank-free alnum keys
     * containing "smartpay", a fixed set of generic user labels, or an exact match with the alnum
     * form of the stored profile name. An empty profile name never matches. It needs sessionPrefs,
     * which onCreate sets.
     */
    public final boolean isSelfAccount(String identity) {
        String candidateKey = alnumKey(identity);
        if (StringsKt.isBlank(candidateKey)) return false;
        if (StringsKt.contains(candidateKey, "smartpay", false) || SetsKt.setOf(new String[]{"aksmartpay", "aksmartpayuser", "akuser", "walletuser", "unknownuser"}).contains(candidateKey)) {
            return true;
        }
        String profileName = sessionPrefs.getString("profile_name");
        if (profileName == null) profileName = "";
        String profileKey = alnumKey(profileName);
        return !StringsKt.isBlank(profileKey) && Intrinsics.areEqual(candidateKey, profileKey);
    }

    /**
     * Decides whether a SERVICE debit and a WALLET debit are one payment, using three tests in
     * turn. The first is normalised text where either side contains the other. The second is digit
     * strings of four or more where one contains the other. The third is a shared token of at
     * least four characters. The wallet side also includes receiptNote, which the service side
     * leaves out.
     */
    public static boolean isDuplicatePair(UiHistoryItem service, UiHistoryItem wallet) {
        String serviceBlob = CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                service.title,
                service.receiptTo,
                service.receiptNarration}), " ", null, 62);
        String walletBlob = CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                wallet.title,
                wallet.receiptTo,
                wallet.receiptNote,
                wallet.receiptNarration}), " ", null, 62);
        String serviceText = normalizeText(serviceBlob);
        String walletText = normalizeText(walletBlob);
        boolean textMatch = !StringsKt.isBlank(serviceText) && !StringsKt.isBlank(walletText)
                && (StringsKt.contains(walletText, serviceText, false) || StringsKt.contains(serviceText, walletText, false));
        if (textMatch) return true;
        String serviceDigits = digitsOnly(serviceBlob);
        String walletDigits = digitsOnly(walletBlob);
        boolean digitMatch = false;
        // Example: a service title "Electricity bill 123456" gives digits "123456", found inside
        // the wallet digits "123456500", so the pair matches here without any text check.
        if (serviceDigits.length() >= 4 && StringsKt.contains(walletDigits, serviceDigits, false)) {
            digitMatch = true;
        }
        if (digitMatch) return true;
        boolean walletInService = walletDigits.length() >= 4 && StringsKt.contains(serviceDigits, walletDigits, false);
        if (walletInService) return true;

        // Token overlap example: {electricity, board} against {paid, board} shares "board", five
        // characters, so it matches. A shared "bus", only three characters, does not.
        ArrayList serviceTokens = tokenize(serviceBlob);
        Set walletTokens = CollectionsKt.toSet(tokenize(walletBlob));
        LinkedHashSet overlap = new LinkedHashSet(serviceTokens);
        overlap.retainAll(walletTokens);
        if (overlap.isEmpty()) return false;
        Iterator it = overlap.iterator();
        while (true) {
            if (it.hasNext()) {
                if (((String) it.next()).length() >= 4) {
                    break;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Builds a strict identity key: category, sign, absolute paise, normalised label text and the
     * minute (sortTime / 60000). dedupeTransactions uses it as its last same-category test, after
     * the title, date and phone checks fail.
     */
    public static String buildMatchKey(UiHistoryItem item) {
        String labelBlob = CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                item.title,
                item.receiptTo,
                item.receiptNote,
                item.receiptNarration}), " ", null, 62);
        String label = normalizeText(labelBlob);
        long minute = item.sortTime / 60000L;
        return CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                item.category,
                String.valueOf(signum(item.signedAmountPaise)),
                String.valueOf(Math.abs(item.signedAmountPaise)),
                label,
                String.valueOf(minute)}), "|", null, 62);
    }

    /**
     * Removes duplicate UiHistoryItems. The list is sorted with buildSortComparator, then each
     * item is kept only if no already-kept item matches it. The earlier item in sort order
     * therefore always survives. A list of zero or one item is returned as given, unsorted. Every
     * item is compared with every kept one, so the cost grows with the square of the list size.
     */
    public final List dedupeTransactions(ArrayList list) {
        if (list.size() <= 1) return list;
        Iterable sorted = CollectionsKt.sortedWith(list, buildSortComparator());
        ArrayList unique = new ArrayList();
        LinkedHashSet seenTxnIds = new LinkedHashSet();
        outer:
        for (UiHistoryItem item : (Iterable<UiHistoryItem>) sorted) {
            String itemTxnKey = CodeHelpers.toUpperCaseWith(Locale.US, emptyIfMissing(item.txnId), Locale.US);
            // Ids already kept are skipped before the pairwise scan. The set holds the
            // upper-cased, emptyIfMissing form, so "n/a" and "-" never count as ids.
            if (!StringsKt.isBlank(itemTxnKey) && seenTxnIds.contains(itemTxnKey)) {
                continue;
            }
            if (!unique.isEmpty()) {
                int size = unique.size();
                int i = 0;
                while (i < size) {
                    UiHistoryItem entry = (UiHistoryItem) unique.get(i);
                    i++;
                    long entryTime = entry.sortTime;
                    long entryAmount = entry.signedAmountPaise;
                    String entryCategory = entry.category;
                    String entryKey = emptyIfMissing(entry.txnId);
                    long itemTime = item.sortTime;
                    long itemAmount = item.signedAmountPaise;
                    String category = item.category;
                    String itemKey = emptyIfMissing(item.txnId);
                    boolean duplicate;
                    check:
                    {
                        // Two non-blank ids equal ignoring case are a duplicate straight away.
                        // Otherwise the items must have the same absolute amount and sign before
                        // any time check runs.
                        if (StringsKt.isBlank(entryKey) || StringsKt.isBlank(itemKey) || !entryKey.equalsIgnoreCase(itemKey)) {
                            if (Math.abs(entryAmount) == Math.abs(itemAmount) && signum(entryAmount) == signum(itemAmount)) {
                                long gap = Math.abs(entryTime - itemTime);
                                if (Intrinsics.areEqual(entryCategory, category)) {
                                    // Same-category items must be within 90 seconds. With equal
                                    // non-blank titles, they match when their normalised dates
                                    // agree, or when they fall in the same minute (sortTime /
                                    // 60000), or when the digits of receiptTo, receiptNarration
                                    // and receiptNote agree. For example, 3,050,000 and 3,110,000
                                    // ms are 60 s apart but fall in minutes 50 and 51, so they
                                    // need the date or phone test.
                                    if (gap <= 90000L) {
                                        if (Intrinsics.areEqual(entryCategory, category) && signum(entryAmount) == signum(itemAmount) && Math.abs(entryAmount) == Math.abs(itemAmount)) {
                                            String entryTitle = normalizeText(entry.title);
                                            String itemTitle = normalizeText(item.title);
                                            if (!StringsKt.isBlank(entryTitle) && !StringsKt.isBlank(itemTitle) && entryTitle.equals(itemTitle)) {
                                                String entryDate = normalizeText(entry.dateText);
                                                String itemDate = normalizeText(item.dateText);
                                                if (!StringsKt.isBlank(entryDate) && !StringsKt.isBlank(itemDate) && entryDate.equals(itemDate)
                                                        || entryTime / 60000L == itemTime / 60000L) {
                                                    duplicate = true;
                                                    break check;
                                                }
                                                String entryPhone = digitsOnly(CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                                                        entry.receiptTo,
                                                        entry.receiptNarration,
                                                        entry.receiptNote}), " ", null, 62));
                                                String itemPhone = digitsOnly(CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                                                        item.receiptTo,
                                                        item.receiptNarration,
                                                        item.receiptNote}), " ", null, 62));
                                                if (!StringsKt.isBlank(entryPhone) && entryPhone.equals(itemPhone)) {
                                                    duplicate = true;
                                                    break check;
                                                }
                                            }
                                        }
                                        // If the title, date and phone tests did not decide, two
                                        // same-category items within 90 seconds are still
                                        // duplicates when their buildMatchKey strings are equal.
                                        String entryMatchKey = buildMatchKey(entry);
                                        String itemMatchKey = buildMatchKey(item);
                                        duplicate = !StringsKt.isBlank(entryMatchKey) && entryMatchKey.equals(itemMatchKey);
                                    } else {
                                        duplicate = false;
                                    }
                                } else {
                                    // Across categories, only a SERVICE and WALLET pair can match.
                                    // Both must be debits within 120 seconds, and isDuplicatePair
                                    // then compares their text. A pair 100 s apart is checked,
                                    // while one 130 s apart is kept as two rows.
                                    UiHistoryItem serviceEntry = Intrinsics.areEqual(entryCategory, "SERVICE") ? entry : Intrinsics.areEqual(category, "SERVICE") ? item : null;
                                    UiHistoryItem walletEntry = Intrinsics.areEqual(entryCategory, "WALLET") ? entry : Intrinsics.areEqual(category, "WALLET") ? item : null;
                                    if (serviceEntry != null && walletEntry != null && serviceEntry.signedAmountPaise < 0L && walletEntry.signedAmountPaise < 0L && gap <= 120000L) {
                                        duplicate = isDuplicatePair(serviceEntry, walletEntry);
                                    } else {
                                        duplicate = false;
                                    }
                                }
                            } else {
                                duplicate = false;
                            }
                        } else {
                            duplicate = true;
                        }
                    }
                    if (duplicate) {
                        continue outer;
                    }
                }
            }
            // The id is recorded only once the item is kept, so a later item with the same id is
            // skipped by the set check before any pairwise work.
            if (!StringsKt.isBlank(itemTxnKey)) {
                seenTxnIds.add(itemTxnKey);
            }
            unique.add(item);
        }
        return unique;
    }

    /**
     * Builds the day header label. Any time at or after today's local midnight, including a future
     * time, gives "TODAY", and times from yesterday's midnight up to that point give "YESTERDAY".
     * Older times are formatted "dd MMM yyyy" in en-IN and upper-cased. Calendar fields 11 to 14
     * are hour, minute, second and millisecond, and field 5 is the day.
     */
    public static String formatDayLabel(long time) {
        Calendar today = (Calendar) Calendar.getInstance().clone();
        today.set(11, 0);
        today.set(12, 0);
        today.set(13, 0);
        today.set(14, 0);
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(5, -1);
        if (time >= today.getTimeInMillis()) return "TODAY";
        if (time >= yesterday.getTimeInMillis()) return "YESTERDAY";
        return new SimpleDateFormat("dd MMM yyyy", new Locale("en", "IN")).format(new Date(time))
                .toUpperCase(new Locale("en", "IN"));
    }

    /**
     * Local midnight of the day holding the given time, using the default time zone.
     */
    public static long startOfDay(long time) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(time);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis();
    }

    /**
     * Colour for a status word. APPROVED and any unlisted value share the same green, FAILED is
     * red, and PENDING is amber.
     */
    public static int statusColor(String str) {
        switch (str) {
            case "APPROVED":
                return Color.parseColor("#047857");
            case "FAILED":
                return Color.parseColor("#B91C1C");
            case "PENDING":
                return Color.parseColor("#B45309");
            default:
                return Color.parseColor("#047857");
        }
    }

    /**
     * Quotes one CSV field: the value is wrapped in double quotes and each inner quote is doubled,
     * so a"b becomes "a""b". Commas and line breaks inside then stay part of the field.
     */
    public static String csvEscape(String value) {
        return CodeHelpers.concatThree("\"", StringUtils2.replaceAll(value, "\"", "\"\"", false), "\"");
    }

    /**
     * Formats paise as rupees with the en-IN currency format from CodeHelpers, so 12345 paise is
     * formatted as 123.45.
     */
    public static String formatRupees(long paise) {
        return CodeHelpers.currencyFormatFor("en", "IN").format(paise / 100.0);
    }

    /**
     * Starts a history load. It sets the loading flags and status text, fetches the backend list
     * on the calling thread, then passes that list to a LoadRunnable thread along with whether
     * this is a full load. This method only sets isLoading, and while it is true every later call
     * returns immediately.
     */
    public final void loadHistory() {
        WalletHubClient translator = WalletHubClient.instance;
        if (isLoading) return;
        animateRows = true;
        isLoading = true;
        allTransactions.isEmpty();
        // A refresh shows the swipe spinner over the current rows; a full load (fullLoad =
        // !isRefreshing) hides the rows and shows skeleton placeholders instead.
        boolean refreshing = isRefreshing;
        boolean fullLoad = !refreshing;
        binding.refreshLayout.setRefreshing(refreshing);
        String message = !refreshing ? "Fetching latest history..." : "Refreshing history...";
        Context ctx = WalletHubClient.appContext;
        if (ctx != null) {
            // Every displayed string goes through translate only when appContext exists, and a
            // null translation keeps the English text. The same pattern repeats for each string
            // this class shows.
            String translated = translator.translate(ctx, message);
            if (translated != null) message = translated;
        }
        binding.summaryText.setText(message);
        // serviceTxnStore.load() runs here on the caller's thread, before the worker starts; only
        // the later work runs in the background thread.
        List backendList = serviceTxnStore.load();
        // Visibility 0 is VISIBLE and 8 is GONE, so the skeleton rows show only on a full load.
        binding.loadingRows.setVisibility(!refreshing ? 0 : 8);
        // On a full load the list and empty view are hidden, and both totals are reset to an em
        // dash until the load fills them again.
        if (!refreshing) {
            binding.rowsContainer.setVisibility(8);
            binding.emptyView.setVisibility(8);
            String firstDash;
            Context ctx1 = WalletHubClient.appContext;
            if (ctx1 == null || (firstDash = translator.translate(ctx1, "\u2014")) == null) {
                firstDash = "\u2014";
            }
            binding.firstTotalText.setText(firstDash);
            String secondDash = "\u2014";
            Context ctx2 = WalletHubClient.appContext;
            if (ctx2 != null) {
                String translated = translator.translate(ctx2, "\u2014");
                if (translated != null) secondDash = translated;
            }
            binding.secondTotalText.setText(secondDash);
        }
        // The worker gets the backend list, the full-load flag and the activity. Rows are built
        // from the list off the main thread.
        new Thread(new LoadRunnable(this, backendList, fullLoad, 0)).start();
    }

    /**
     * Merges backend records with local wallet entries into one list of TransactionRecords. It
     * first lets backend records adopt better wallet ids, then drops wallet entries already
     * covered by a backend id or row key, converts the rest and appends them. Last it removes
     * repeated ids and repeated row keys, keeping the first in sorted order.
     */
    public final ArrayList buildRows(List backendList) {
        Iterable walletTxns = walletTxnStore.loadTransactions();
        // Groups wallet entries by walletRowKey, keeping their first-seen order, so entries that
        // describe one payment share a group.
        LinkedHashMap walletGrouped = new LinkedHashMap();
        for (Object element : walletTxns) {
            String key = walletRowKey((WalletTxn) element);
            Object group = walletGrouped.get(key);
            if (group == null) {
                group = new ArrayList();
                walletGrouped.put(key, group);
            }
            ((List) group).add(element);
        }
        LinkedHashMap walletBest = new LinkedHashMap(MapHelpers.mapCapacity(walletGrouped.size()));
        for (Map.Entry entry : (Set<Map.Entry>) walletGrouped.entrySet()) {
            // Picks one wallet entry per group, the minimum under the ActionDispatcher comparator
            // chain, as the source of a better id for a backend record with the same key.
            walletBest.put(entry.getKey(), (WalletTxn) CollectionsKt.minWithOrThrow((List) entry.getValue(), ComparisonsKt.compareBy(new ActionDispatcher(this, 2), new ActionDispatcher(3))));
        }
        // Collects the trimmed, upper-cased non-blank backend ids, so wallet entries whose ids
        // already appear in the backend can be skipped below.
        ArrayList backendArns = new ArrayList(CollectionsKt.collectionSizeOrDefault(backendList, 10));
        Iterator it3 = backendList.iterator();
        while (it3.hasNext()) {
            String s = StringsKt.trim(((TransactionRecord) it3.next()).txnId).toString();
            String upper = s.toUpperCase(Locale.US);
            backendArns.add(upper);
        }
        ArrayList nonBlankArns = new ArrayList();
        for (Object arn : backendArns) {
            if (!StringsKt.isBlank((String) arn)) {
                nonBlankArns.add(arn);
            }
        }
        Set backendIds = CollectionsKt.toSet(nonBlankArns);
        ArrayList backendEnriched = new ArrayList(CollectionsKt.collectionSizeOrDefault(backendList, 10));
        for (TransactionRecord item : (List<TransactionRecord>) backendList) {
            String key = rowKey(item);
            String originalArn = item.txnId;
            WalletTxn wallet = (WalletTxn) walletBest.get(key);
            String walletArn = wallet != null ? wallet.txnId : null;
            if (walletArn == null) walletArn = "";
            String backendArn = StringsKt.trim(originalArn).toString();
            String walletArnSafe = StringsKt.trim(walletArn).toString();
            // The backend id is replaced when it is blank, or when the matched wallet id scores
            // higher under idScore. For example, backend "9876543210" (190) loses to wallet
            // "WTX-ABCD12" (690). A blank wallet id never replaces a non-blank backend id.
            if (StringsKt.isBlank(backendArn) || !StringsKt.isBlank(walletArnSafe) && idScore(walletArnSafe) > idScore(backendArn)) {
                backendArn = walletArnSafe;
            }
            // The record is replaced with the one TransactionRecord.copy returns for the chosen
            // id, and only when the id actually changed.
            if (!StringUtils2.equalsText(backendArn, StringsKt.trim(originalArn).toString())) {
                item = TransactionRecord.copy(item, null, backendArn, null, 261887);
            }
            backendEnriched.add(item);
        }
        // Backend row keys are computed after enrichment, so the wallet comparison below sees the
        // final backend records.
        ArrayList backendKeyList = new ArrayList(CollectionsKt.collectionSizeOrDefault(backendEnriched, 10));
        for (Object item : backendEnriched) {
            backendKeyList.add(rowKey((TransactionRecord) item));
        }
        Set backendKeys = CollectionsKt.toSet(backendKeyList);
        ArrayList filteredWallet = new ArrayList();
        for (Object element : walletTxns) {
            WalletTxn txn = (WalletTxn) element;
            String arn = StringsKt.trim(txn.txnId).toString();
            String arnUpper = CodeHelpers.toUpperCaseWith(Locale.US, arn, Locale.US);
            // A wallet entry is skipped when its upper-cased id is already a backend id, or when
            // its walletRowKey equals some backend rowKey. Only entries the backend does not
            // already cover go on to be converted.
            if (!StringsKt.isBlank(arnUpper) && backendIds.contains(arnUpper)) continue;
            String key = walletRowKey(txn);
            boolean duplicateKey = backendKeys.contains(key);
            if (!duplicateKey) {
                filteredWallet.add(element);
            }
        }
        ArrayList walletAdded = new ArrayList(CollectionsKt.collectionSizeOrDefault(filteredWallet, 10));
        Iterator it7 = filteredWallet.iterator();
        while (it7.hasNext()) {
            WalletTxn txn = (WalletTxn) it7.next();
            // Paise become a two-decimal rupee string in Locale.US, so 12345 becomes "123.45".
            // This is the format parseAmount reads back when rowKey is computed for the converted
            // record.
            double d = txn.amountPaise / 100.0d;
            String amt = String.format(Locale.US, "%.2f", Arrays.copyOf(new Object[]{d}, 1));
            String type = txn.type;
            String direction = txn.status;
            String note = txn.note;
            String dateText = txn.dateText;
            // A blank dateText is replaced by createdAt formatted with DateParser, so the
            // converted record still has a date for parseTimestamp.
            String dateFormatted = StringsKt.isBlank(dateText) ? DateParser.formatTimestamp(txn.createdAt) : dateText;
            String title = txn.partyName;
            String txnId = txn.txnId;
            String receiptTo = txn.walletId;
            String receiptNarration = txn.mobile;
            String receiptNote = txn.upiId;
            Long sortTime = txn.balanceAfterPaise;
            String latitude = txn.locationName;
            Double longitude = txn.latitude;
            Double timestampLabel = txn.longitude;
            // The arguments are positional and follow the TransactionRecord constructor order, so
            // moving any of them changes which record field receives the value.
            TransactionRecord record = new TransactionRecord(
                    amt,
                    type,
                    type,
                    direction,
                    note,
                    dateFormatted,
                    title,
                    txnId,
                    receiptTo,
                    receiptNarration,
                    receiptNote,
                    sortTime,
                    latitude,
                    longitude,
                    timestampLabel,
                    135168);
            walletAdded.add(record);
        }
        // Backend records come first, so when a backend and a wallet record share an id, the
        // "txn:" check below keeps the backend one.
        ArrayList merged = CollectionUtils2.plus(backendEnriched, walletAdded);
        HashSet seen = new HashSet();
        ArrayList uniqueMerged = new ArrayList();
        Iterator it8 = merged.iterator();
        while (it8.hasNext()) {
            Object element = it8.next();
            TransactionRecord r = (TransactionRecord) element;
            String arn = StringsKt.trim(r.txnId).toString();
            // Records with an id dedupe on "txn:" plus the trimmed id, which is case-sensitive
            // here. Records without one dedupe on trimmed direction|amount|message|date, so only
            // exact text repeats collapse.
            String dedupeKey = !StringsKt.isBlank(arn)
                    ? "txn:".concat(arn)
                    : CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                            StringsKt.trim(r.direction).toString(),
                            StringsKt.trim(r.amount).toString(),
                            StringsKt.trim(r.message).toString(),
                            StringsKt.trim(r.dateText).toString()}), "|", null, 62);
            if (seen.add(dedupeKey)) uniqueMerged.add(element);
        }
        SortKeyComparator sortKey = new SortKeyComparator(2, this);
        BillerSorter byKey = new BillerSorter(3, sortKey);
        // After the SortKeyComparator and BillerSorter ordering, only the first record for each
        // rowKey is kept. The sort therefore decides which of two same-key records survives.
        Iterable sorted = CollectionsKt.sortedWith(uniqueMerged, new BillerSorter(byKey, this, 4));
        ArrayList out = new ArrayList();
        LinkedHashSet seenKeys = new LinkedHashSet();
        Iterator it9 = sorted.iterator();
        while (it9.hasNext()) {
            Object element = it9.next();
            TransactionRecord r = (TransactionRecord) element;
            String key = rowKey(r);
            if (!seenKeys.contains(key)) {
                seenKeys.add(key);
                out.add(element);
            }
        }
        return out;
    }

    /**
     * Builds the ordering that both dedupeTransactions and applyFilters use, so the dedupe
     * survivor and the on-screen order follow the same comparator chain.
     */
    public final BillerSorter buildSortComparator() {
        SortKeyComparator sortKey = new SortKeyComparator(1);
        BillerSorter byKey = new BillerSorter(0, sortKey);
        BillerSorter withActivity = new BillerSorter(byKey, this, 1);
        return new BillerSorter(2, withActivity);
    }

    /**
     * Rebuilds the visible list from allTransactions. The tab's base set is narrowed by category,
     * status, criteria and search, then sorted and stored in filteredTransactions. All rows in
     * rowsContainer are then replaced with day headers, rows and dividers. It touches views, so it
     * must run on the main thread after onCreate.
     */
    public final void applyFilters() {
        List base;
        int idx = selectedTab.ordinal();
        if (idx == 0) {
            base = allTransactions;
        } else if (idx == 1) {
            List source = allTransactions;
            List temp = new ArrayList();
            Iterator it = source.iterator();
            while (it.hasNext()) {
                Object element = it.next();
                UiHistoryItem item = (UiHistoryItem) element;
                if (Intrinsics.areEqual(item.category, "WALLET") && !isWalletTopUp(item)) {
                    temp.add(element);
                }
            }
            base = temp;
        } else if (idx == 2) {
            List source2 = allTransactions;
            List temp2 = new ArrayList();
            Iterator it2 = source2.iterator();
            while (it2.hasNext()) {
                Object element = it2.next();
                UiHistoryItem item = (UiHistoryItem) element;
                if (Intrinsics.areEqual(item.category, "SERVICE")) {
                    temp2.add(element);
                }
            }
            base = temp2;
        } else {
            if (idx != 3) {
                // FilterTab has only four ordinals handled above; anything else reaches
                // Errors.unreachable and returns without changing the list.
                Errors.unreachable();
                return;
            }
            List source3 = allTransactions;
            List temp3 = new ArrayList();
            Iterator it3 = source3.iterator();
            while (it3.hasNext()) {
                Object element = it3.next();
                UiHistoryItem item = (UiHistoryItem) element;
                if (isWalletTopUp(item)) {
                    temp3.add(element);
                }
            }
            base = temp3;
        }

        String activeCategory = activeFilter;
        List matchedCategory = new ArrayList();
        for (Object element : base) {
            UiHistoryItem item = (UiHistoryItem) element;
            boolean matched = true;
            // With a category filter, non-SERVICE items are dropped. A SERVICE item is a recharge
            // when its serviceId, lower-cased in Locale.ROOT, is in the recharge set. "recharge"
            // keeps those items and any other filter value keeps the rest: "bills" keeps
            // "electricity" and drops "DTH".
            if (activeCategory != null) {
                if (Intrinsics.areEqual(item.category, "SERVICE")) {
                    String serviceId = item.serviceId;
                    boolean isModernRechargeService = SetsKt.setOf(new String[]{"mobile", "recharge", "mobile_topup", "mobile_recharge", "dth", "fastag", "fasttag"}).contains(CodeHelpers.toLowerCaseWith(Locale.ROOT, serviceId, Locale.ROOT));
                    if (Intrinsics.areEqual(activeCategory, "recharge")) {
                        matched = isModernRechargeService;
                    } else {
                        matched = !isModernRechargeService;
                    }
                } else {
                    matched = false;
                }
            }
            if (matched) matchedCategory.add(element);
        }
        List filtered = matchedCategory;

        String activeStatus = statusFilter;
        if (activeStatus != null) {
            List statusMatched = new ArrayList();
            for (Object element : filtered) {
                UiHistoryItem item = (UiHistoryItem) element;
                // normalizeStatus only yields PENDING, FAILED or SUCCESS. The SUCCESS filter
                // therefore keeps everything that is neither pending nor failed, and the
                // PROCESSING filter keeps only PENDING results.
                String status = normalizeStatus(item.statusText);
                boolean matched;
                if (Intrinsics.areEqual(activeStatus, "SUCCESS")) {
                    matched = SetsKt.setOf(new String[]{"SUCCESS", "APPROVED", "RECEIVED"}).contains(status);
                } else if (Intrinsics.areEqual(activeStatus, "PROCESSING")) {
                    matched = SetsKt.setOf(new String[]{"PROCESSING", "PENDING"}).contains(status);
                } else {
                    matched = Intrinsics.areEqual(activeStatus, "FAILED") ? Intrinsics.areEqual(status, "FAILED") : true;
                }
                if (matched) statusMatched.add(element);
            }
            filtered = statusMatched;
        }

        List rangeMatched = new ArrayList();
        for (Object element : filtered) {
            UiHistoryItem item = (UiHistoryItem) element;
            FilterCriteria criteria = filterCriteria;
            // The time comes from effectiveTime, so items with no stored time use the fixed
            // fallback and are tested against the range like any other.
            long time = effectiveTime(item);
            long signedAmount = item.signedAmountPaise;
            long amount = Math.abs(signedAmount);
            Long fromTime = criteria.fromTime;
            if (fromTime == null || time >= fromTime) {
                Long toTime = criteria.toTime;
                if (toTime == null || time < toTime) {
                    Long minAmount = criteria.minAmount;
                    if (minAmount == null || amount >= minAmount) {
                        Long maxAmount = criteria.maxAmount;
                        if (maxAmount == null || amount <= maxAmount) {
                            int directionMode = criteria.directionMode;
                            // directionMode 0 keeps all items, 1 keeps positive amounts and 2
                            // keeps negative ones. A zero amount passes only mode 0, and any other
                            // mode value drops every item.
                            if (directionMode == 0 || directionMode == 1 && signedAmount > 0L || directionMode == 2 && signedAmount < 0L) {
                                rangeMatched.add(element);
                            }
                        }
                    }
                }
            }
        }
        filtered = rangeMatched;

        String query = CodeHelpers.toLowerCaseWith(Locale.US, searchQuery, Locale.US);
        if (!StringsKt.isBlank(query)) {
            List searchMatched = new ArrayList();
            for (Object element : filtered) {
                UiHistoryItem item = (UiHistoryItem) element;
                // A case-insensitive substring match across ten text fields. Each field is
                // lower-cased directly, so all ten must be non-null on every item.
                if (StringsKt.contains(item.title.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.dateText.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.txnId.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.statusText.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.amountText.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.operatorName.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.accountLabel.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.customerName.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.receiptTo.toLowerCase(Locale.US), query, false)
                        || StringsKt.contains(item.receiptFrom.toLowerCase(Locale.US), query, false)) {
                    searchMatched.add(element);
                }
            }
            filtered = searchMatched;
        }

        List sorted = CollectionsKt.sortedWith(filtered, buildSortComparator());
        filteredTransactions = sorted;
        WalletHubClient translator = WalletHubClient.instance;
        binding.rowsContainer.removeAllViews();
        // The empty view shows only when nothing matched and no load is running, so a load in
        // progress never flashes an empty message.
        binding.emptyView.setVisibility(sorted.isEmpty() && !isLoading ? 0 : 8);
        // The count is the number of rows after filtering, not the full history size.
        String summary = StringsKt.contains(title, "offline", true)
                ? sorted.size() + " transactions \u2022 Offline history"
                : sorted.size() + " transactions \u2022 Pull to refresh";
        Context summaryCtx = WalletHubClient.appContext;
        if (summaryCtx != null) {
            String translated = translator.translate(summaryCtx, summary);
            if (translated != null) summary = translated;
        }
        binding.summaryText.setText(summary);
        // The first pass counts rows per day label, so each header can show its day's total before
        // that day's rows are drawn. The label must be the same formatDayLabel string the drawing
        // pass compares.
        LinkedHashMap dateCounts = new LinkedHashMap();
        for (Object element : sorted) {
            UiHistoryItem item = (UiHistoryItem) element;
            String dateKey = formatDayLabel(effectiveTime(item));
            Object existing = dateCounts.get(dateKey);
            Object holder;
            if (existing == null && !dateCounts.containsKey(dateKey)) {
                holder = new CountHolder();
            } else {
                holder = existing;
            }
            CountHolder counter = (CountHolder) holder;
            counter.value++;
            dateCounts.put(dateKey, counter);
        }

        // Replace each counter holder with its plain count.
        for (Map.Entry element : (Set<Map.Entry>) dateCounts.entrySet()) {
            if (element instanceof KMappedMarker && !(element instanceof KMutableMap.Entry)) {
                CloseUtils.throwCastException(element, "kotlin.collections.MutableMap.MutableEntry");
                throw null;
            }
            element.setValue(((CountHolder) element.getValue()).value);
        }
        CloseUtils.asMutableMap(dateCounts);

        // previousDate starts empty, so the first row always gets a header, and that header gets 8
        // dp of top padding instead of 20.
        String previousDate = "";
        int index = 0;
        for (Object element : sorted) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            UiHistoryItem item = (UiHistoryItem) element;
            String dateHeader = formatDayLabel(effectiveTime(item));
            // A header is added whenever a row's day label differs from the previous row's. Rows
            // of one day share a header only while the sort keeps them adjacent, and each header
            // shows the whole day's count from dateCounts.
            if (!Intrinsics.areEqual(dateHeader, previousDate)) {
                ViewGroup container = binding.rowsContainer;
                Integer rawCountText = (Integer) dateCounts.get(dateHeader);
                int countText = rawCountText != null ? rawCountText : 0;
                boolean firstSection = previousDate.length() == 0;
                TextView header = new TextView(this);
                // One row gives "TRANSACTION" and any other count gives "TRANSACTIONS", as in
                // "TODAY • 3 TRANSACTIONS".
                String headerText = dateHeader + " \u2022 " + countText + " " + (countText == 1 ? "TRANSACTION" : "TRANSACTIONS");
                Context headerCtx = WalletHubClient.appContext;
                if (headerCtx != null) {
                    String translated = translator.translate(headerCtx, headerText);
                    if (translated != null) headerText = translated;
                }
                header.setText(headerText);
                header.setTextSize(11.5f);
                header.setTypeface(header.getTypeface(), 1);
                header.setTextColor(Color.parseColor("#415A78"));
                header.setLetterSpacing(0.03f);
                header.setPadding(dp(2), dp(firstSection ? 8 : 20), dp(2), dp(2));
                container.addView(header);
                previousDate = dateHeader;
            }

            // The row is horizontal (orientation 0) and vertically centred (gravity 16), with a
            // white background. The theme's selectableItemBackground is used as a foreground so
            // taps show feedback over the white fill.
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(0);
            row.setGravity(16);
            row.setPadding(dp(2), dp(16), dp(2), dp(16));
            row.setBackgroundColor(-1);
            TypedValue outValue = new TypedValue();
            getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            row.setForeground(getDrawable(outValue.resourceId));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
            rowParams.topMargin = 0;
            row.setLayoutParams(rowParams);
            row.setClickable(true);
            row.setFocusable(true);
            // A tap on the row goes to ClickDispatcher with this activity and the row's item.
            row.setOnClickListener(new ClickDispatcher(0, this, item));

            int iconSize = dp(44);
            FrameLayout iconContainer = new FrameLayout(this);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMarginEnd(dp(10));
            iconContainer.setLayoutParams(iconParams);
            String avatarNameFallback = item.avatarName;

            // SERVICE rows show a category drawable chosen by iconResFor from serviceId, or
            // avatarName when serviceId is blank. The drawable is tinted with pickAccentColor, or
            // a default blue when that is null. It is hidden from accessibility (value 2), since
            // the title already names the row.
            if (Intrinsics.areEqual(item.category, "SERVICE")) {
                ImageView service = new ImageView(this);
                service.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                service.setPadding(dp(5), dp(5), dp(5), dp(5));
                service.setScaleType(ImageView.ScaleType.FIT_CENTER);
                service.setBackground(null);
                String resourceName = item.serviceId;
                if (StringsKt.isBlank(resourceName)) {
                    resourceName = avatarNameFallback;
                }
                service.setImageResource(AllHistoryActivity.iconResFor(resourceName));
                Integer accentColor = AllHistoryActivity.pickAccentColor(item);
                service.setColorFilter(accentColor != null ? accentColor.intValue() : Color.parseColor("#075FCC"));
                service.setImportantForAccessibility(2);
                iconContainer.addView(service);
            } else {
                // Other rows show a round avatar. A RelativeCornerSize of 0.5 on every corner
                // rounds each side by half its size, giving a circle, and an initials TextView is
                // stacked above it in the same frame.
                ShapeableImageView avatar = new ShapeableImageView(this);
                avatar.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
                avatar.setBackground(getDrawable(2131230901));
                ShapeAppearanceModel.Builder shapeBuilder = avatar.getShapeAppearanceModel().toBuilder();
                RelativeCornerSize fullRadius = new RelativeCornerSize(0.5f);
                shapeBuilder.setTopLeftCornerSize(fullRadius);
                shapeBuilder.setTopRightCornerSize(fullRadius);
                shapeBuilder.setBottomRightCornerSize(fullRadius);
                shapeBuilder.setBottomLeftCornerSize(fullRadius);
                avatar.setShapeAppearanceModel(shapeBuilder.build());
                avatar.setStrokeColor(ColorStateList.valueOf(Color.parseColor("#9EC1EA")));
                avatar.setStrokeWidth(0.0f);
                avatar.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#DDEBFF")));

                TextView initials = new TextView(this);
                initials.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                initials.setGravity(17);
                initials.setTextColor(Color.parseColor("#0877ED"));
                initials.setTextSize(16.0f);
                initials.setTypeface(initials.getTypeface(), 1);

                iconContainer.addView(avatar);
                iconContainer.addView(initials);

                String nameForAvatar = avatarNameFallback;
                if (StringsKt.isBlank(nameForAvatar)) nameForAvatar = item.title;
                String remoteAvatarUrl = item.avatarRemoteUrl;
                String localAvatarUri = item.avatarLocalUri;
                Integer fallbackIcon;
                // Only wallet top-ups pass a fallback icon, and a stored resource of 0 is turned
                // into null so bindAvatar gets no icon.
                if (isWalletTopUp(item)) {
                    int iconRes = item.avatarFallbackIconRes;
                    fallbackIcon = iconRes;
                    if (iconRes == 0) fallbackIcon = null;
                } else {
                    fallbackIcon = null;
                }

                WalletHubClient.bindAvatar(avatar, initials, nameForAvatar, remoteAvatarUrl, localAvatarUri, fallbackIcon);
                // For non-SERVICE rows pickAccentColor is non-null only for gateway payments.
                // Those avatars get the accent background and a white image tint.
                Integer rowAccent = AllHistoryActivity.pickAccentColor(item);
                if (rowAccent != null) {
                    avatar.setBackgroundTintList(ColorStateList.valueOf(rowAccent.intValue()));
                    avatar.setImageTintList(ColorStateList.valueOf(-1));
                }
            }

            LinearLayout textBlock = new LinearLayout(this);
            textBlock.setOrientation(1);
            // Width 0 with weight 1 lets the text block take whatever width the icon, the 104 dp
            // amount column and the receipt icon leave.
            textBlock.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));

            TextView titleView = new TextView(this);
            String titleText = item.title;
            Context titleCtx = WalletHubClient.appContext;
            if (titleCtx != null) {
                String translated = translator.translate(titleCtx, titleText);
                if (translated != null) titleText = translated;
            }
            titleView.setText(titleText);
            titleView.setTextSize(15.0f);
            titleView.setTypeface(titleView.getTypeface(), 1);
            titleView.setTextColor(Color.parseColor("#0B1F5A"));
            titleView.setMaxLines(2);
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            textBlock.addView(titleView);

            TextView subtitleView = new TextView(this);
            String config;
            // The subtitle is chosen by kind. SERVICE rows show the account label; mobile
            // recharges fall back to the plan title, and other services to the operator name.
            // Top-ups name their source, and other wallet rows say whether money came in or went
            // out.
            if (Intrinsics.areEqual(item.category, "SERVICE")) {
                String labels = StringsKt.trim(item.accountLabel).toString();
                String serviceName = item.serviceId;
                if (StringsKt.isBlank(serviceName)) serviceName = item.avatarName;
                boolean isMobileRecharge = AllHistoryActivity.categoryOf(serviceName).equals("mobile_recharge");
                config = "Service payment";
                // If both the label and the plan are blank, labels becomes "" and the subtitle
                // stays "Service payment".
                if (isMobileRecharge) {
                    String plan = StringsKt.trim(item.planTitle).toString();
                    Iterator it10 = CollectionsKt.listOf(new String[]{labels, plan}).iterator();
                    Object source;
                    while (true) {
                        if (!it10.hasNext()) {
                            source = null;
                            break;
                        }
                        source = it10.next();
                        if (!StringsKt.isBlank((String) source)) {
                            break;
                        }
                    }
                    labels = (String) source;
                    if (labels == null) labels = "";
                } else {
                    if (StringsKt.isBlank(labels)) {
                        labels = StringsKt.trim(item.operatorName).toString();
                    }
                    if (StringsKt.isBlank(labels)) {
                        labels = "Service payment";
                    }
                }
                if (!StringsKt.isBlank(labels)) config = labels;
            } else if (isWalletTopUp(item)) {
                if (Intrinsics.areEqual(item.receiptPaymentSource, "Online Payment Gateway")) {
                    config = "Online payment gateway";
                } else {
                    config = "Wallet balance added";
                }
            } else {
                // A zero or negative wallet amount reads as a payment sent.
                config = item.signedAmountPaise > 0 ? "Wallet transfer received" : "Wallet payment sent";
            }
            Context subtitleCtx = WalletHubClient.appContext;
            if (subtitleCtx != null) {
                String translated = translator.translate(subtitleCtx, config);
                if (translated != null) config = translated;
            }

            subtitleView.setText(config);
            subtitleView.setTextSize(12.0f);
            subtitleView.setTextColor(Color.parseColor("#4F6480"));
            subtitleView.setMaxLines(1);
            subtitleView.setEllipsize(TextUtils.TruncateAt.END);
            textBlock.addView(subtitleView);

            TextView dateView = new TextView(this);
            String dateLabel = item.dateText;
            // Show only the part after the last comma (usually the time).
            int lastComma = dateLabel.lastIndexOf(',', dateLabel.length() - 1);
            String timePart = lastComma == -1 ? dateLabel : dateLabel.substring(lastComma + 1, dateLabel.length());
            String cleanDate = StringsKt.trim(timePart).toString();
            // Text ending in a comma leaves a blank part after it, so the full dateText is kept
            // instead; for example, "..., 10:15 AM" shows "10:15 AM".
            if (!StringsKt.isBlank(cleanDate)) dateLabel = cleanDate;
            Context dateCtx = WalletHubClient.appContext;
            if (dateCtx != null) {
                String translated = translator.translate(dateCtx, dateLabel);
                if (translated != null) dateLabel = translated;
            }
            dateView.setText(dateLabel);
            dateView.setTextSize(11.0f);
            dateView.setTextColor(Color.parseColor("#71839A"));
            dateView.setMaxLines(1);
            dateView.setEllipsize(TextUtils.TruncateAt.END);
            textBlock.addView(dateView);

            LinearLayout rightCol = new LinearLayout(this);
            rightCol.setOrientation(1);
            rightCol.setGravity(8388613);
            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(dp(104), -2);
            rightParams.setMarginStart(dp(8));
            rightCol.setLayoutParams(rightParams);

            TextView amountView = new TextView(this);
            String amountText = item.amountText;
            Context amountCtx = WalletHubClient.appContext;
            if (amountCtx != null) {
                String translated = translator.translate(amountCtx, amountText);
                if (translated != null) amountText = translated;
            }
            amountView.setText(amountText);
            amountView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            amountView.setMaxLines(1);
            // The amount auto-sizes between 10 and 15 sp in steps of 1 (unit 2 is SP), so long
            // amounts shrink to fit one line in the fixed-width column.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(amountView, 10, 15, 1, 2);
            amountView.setTextSize(15.0f);
            amountView.setTypeface(amountView.getTypeface(), 1);
            // Incoming amounts are green; zero and outgoing amounts use the dark title colour.
            amountView.setTextColor(item.signedAmountPaise > 0 ? Color.parseColor("#047857") : Color.parseColor("#0B1F5A"));
            amountView.setTextAlignment(6);
            rightCol.addView(amountView);

            TextView statusView = new TextView(this);
            String statusText = normalizeStatus(item.statusText);
            // A successful incoming wallet transfer that is not a top-up shows "RECEIVED" instead
            // of "SUCCESS".
            boolean displayReceived = Intrinsics.areEqual(item.category, "WALLET")
                    && item.signedAmountPaise > 0
                    && !AllHistoryActivity.isWalletTopUp(item)
                    && Intrinsics.areEqual(statusText, "SUCCESS");
            if (displayReceived) statusText = "RECEIVED";
            Context statusCtx = WalletHubClient.appContext;
            if (statusCtx != null) {
                String translated = translator.translate(statusCtx, statusText);
                if (translated != null) statusText = translated;
            }
            statusView.setText(statusText);
            statusView.setTextSize(9.5f);
            statusView.setTypeface(statusView.getTypeface(), 1);

            String statusColorKey = item.statusText;
            long amountPaise = item.signedAmountPaise;
            String colorKey = normalizeStatus(statusColorKey);
            Pair2 colors;
            // Chip colours follow the normalised status: green for success, amber for pending and
            // red for failed. The colour is worked out from item.statusText again, separately from
            // the label text above.
            if (SetsKt.setOf(new String[]{"SUCCESS", "APPROVED", "RECEIVED"}).contains(colorKey)
                    || (amountPaise > 0 && Intrinsics.areEqual(colorKey, "SUCCESS"))) {
                colors = new Pair2(Color.parseColor("#087443"), Color.parseColor("#E8F8F0"));
            } else if (SetsKt.setOf(new String[]{"PENDING", "PROCESSING"}).contains(colorKey)) {
                colors = new Pair2(Color.parseColor("#9A5700"), Color.parseColor("#FFF2D3"));
            } else if (Intrinsics.areEqual(colorKey, "FAILED")) {
                colors = new Pair2(Color.parseColor("#B42318"), Color.parseColor("#FDECEA"));
            } else {
                colors = new Pair2(Color.parseColor("#0758C9"), Color.parseColor("#EAF3FF"));
            }

            statusView.setTextColor(((Number) colors.first).intValue());
            GradientDrawable statusBg = new GradientDrawable();
            statusBg.setShape(0);
            statusBg.setColor(((Number) colors.second).intValue());
            statusBg.setCornerRadius(dp(11));
            statusView.setBackground(statusBg);
            statusView.setPadding(dp(9), dp(4), dp(9), dp(4));
            statusView.setGravity(17);
            LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(-2, -2);
            statusParams.topMargin = dp(5);
            statusView.setLayoutParams(statusParams);
            rightCol.addView(statusView);

            // The receipt icon is decorative and has no listener of its own, so a tap on it is
            // handled by the row's listener.
            ImageView receipt = new ImageView(this);
            LinearLayout.LayoutParams receiptParams = new LinearLayout.LayoutParams(dp(24), dp(24));
            receiptParams.setMarginStart(dp(6));
            receipt.setLayoutParams(receiptParams);
            receipt.setPadding(dp(4), dp(4), dp(4), dp(4));
            receipt.setImageResource(2131231225);
            String receiptLabel = "View receipt";
            Context receiptCtx = WalletHubClient.appContext;
            if (receiptCtx != null) {
                String translated = translator.translate(receiptCtx, "View receipt");
                if (translated != null) receiptLabel = translated;
            }
            receipt.setContentDescription(receiptLabel);

            row.addView(iconContainer);
            row.addView(textBlock);
            row.addView(rightCol);
            row.addView(receipt);
            binding.rowsContainer.addView(row);

            // Only the first eight rows animate. Each starts 25 ms after the one before and runs
            // 200 ms, so the eighth starts at 175 ms and ends at 375 ms. On API 26 and later it is
            // skipped when system animations are off.
            if (animateRows && index < 8) {
                if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
                    row.setAlpha(0.0f);
                    row.setTranslationY(dp(8));
                    row.animate()
                            .alpha(1.0f)
                            .translationY(0.0f)
                            .setStartDelay(index * 25L)
                            .setDuration(200L)
                            .start();
                }
            }

            // A 1 dp divider follows every row, including the last.
            ViewGroup divider = binding.rowsContainer;
            View line = new View(this);
            line.setBackgroundColor(Color.parseColor("#EDF1F6"));
            divider.addView(line, new LinearLayout.LayoutParams(-1, dp(1)));

            index = position;
        }
        // Cleared so that later re-renders from search or filter changes draw rows without the
        // fade-in.
        animateRows = false;
    }

    /**
     * Shows a short toast (length 0) of the translated message, or of the original text when no
     * translation is available.
     */
    public final void showToast(String msg) {
        Context ctx = WalletHubClient.appContext;
        if (ctx != null) {
            String translated = WalletHubClient.instance.translate(ctx, msg);
            if (translated != null) msg = translated;
        }
        Toast.makeText(this, msg, 0).show();
    }

    /**
     * Rebuilds the four filter chips. All and Payments are selected from selectedTab, while
     * Recharge and Bills are selected from activeFilter. Each chip's click goes to
     * FilterTabClickListener with its index 0 to 3.
     */
    public final void buildFilterTabs() {
        binding.tabsContainer.removeAllViews();
        String[] labels = new String[]{"All", "Payments", "Recharge", "Bills"};
        int index = 0;
        for (Object element : (Iterable) CollectionsKt.listOf(labels)) {
            int position = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String label = (String) element;
            boolean isSelected;
            if (index == 0) {
                isSelected = this.selectedTab == FilterTab.ALL;
            } else if (index == 1) {
                isSelected = this.selectedTab == FilterTab.PAYMENTS;
            } else {
                isSelected = index == 2 ?
                        Intrinsics.areEqual(this.activeFilter, "recharge") :
                        Intrinsics.areEqual(this.activeFilter, "bills");
            }

            TextView tab = new TextView(this);
            Context ctx = WalletHubClient.appContext;
            String textValue = label;
            if (ctx != null) {
                String translated = WalletHubClient.instance.translate(ctx, label);
                if (translated != null) textValue = translated;
            }
            tab.setText(textValue);
            tab.setTextSize(14.0f);
            tab.setGravity(17);
            tab.setPadding(dp(18), 0, dp(18), 0);
            // The selected chip is white on blue and the others are dark on light grey. The
            // selected one also fades from 0.65 to full opacity when animators are enabled.
            tab.setTextColor(Color.parseColor(isSelected ? "#FFFFFF" : "#18345E"));

            int backgroundColor = Color.parseColor(isSelected ? "#0877ED" : "#F1F5FA");
            GradientDrawable bg = new GradientDrawable();
            bg.setShape(0);
            bg.setColor(backgroundColor);
            bg.setCornerRadius(dp(24));
            tab.setBackground(bg);
            tab.setSelected(isSelected);
            tab.setClickable(true);
            tab.setFocusable(true);
            tab.setContentDescription(tab.getText());

            LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(-2, dp(48));
            tabParams.setMarginEnd(dp(8));
            tab.setLayoutParams(tabParams);
            tab.setOnClickListener(new FilterTabClickListener(this, index));

            binding.tabsContainer.addView(tab);

            if (isSelected) {
                if (Build.VERSION.SDK_INT < 26 || ValueAnimator.areAnimatorsEnabled()) {
                    tab.setAlpha(0.65f);
                    tab.animate().alpha(1.0f).setDuration(160L).start();
                }
            }

            index = position;
        }
    }

    /**
     * Opens a date picker on the day of the given time j, with a translated title. An optional
     * earliest date comes from l and the latest selectable date is now. The chosen date goes to
     * the callback through DateSetListener.
     */
    public final void showDatePicker(String str, long j, Long l, DatePickedCallback callback) {
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(j);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DateSetListener(0, callback), instance.get(1), instance.get(2), instance.get(5));
        Context ctx = WalletHubClient.appContext;
        if (ctx != null) {
            String message = WalletHubClient.instance.translate(ctx, str);
            if (message != null) str = message;
        }
        datePickerDialog.setTitle(str);
        if (l != null) {
            long longValue = l.longValue();
            datePickerDialog.getDatePicker().setMinDate(longValue);
        }
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * Converts dp to pixels by the screen density and truncates toward zero, so dp(44) at density
     * 2.75 gives 121.
     */
    public final int dp(int value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int dpValue = (int) (value * metrics.density);
        return dpValue;
    }

    /**
     * Sets up the screen, then gates it. After binding the layout and creating the stores, it
     * sends a user who is not logged in to MainActivity, and finishes for any role other than
     * USER. Only when both checks pass does it build the tabs, wire the inputs and start
     * loadHistory.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent. Each required child is then looked up by id, and a missing one
        // throws with its resource name, so layout changes fail here instead of later.
        View inflated = getLayoutInflater().inflate(2131493026, (ViewGroup) null, false);
        int resourceId = 2131296405;
        ImageView btnBack = (ImageView) ViewFinder.findChildViewById(inflated, resourceId);
        if (btnBack == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296576;
        ImageView btnDateFrom = (ImageView) ViewFinder.findChildViewById(inflated, resourceId);
        if (btnDateFrom == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296646;
        TextView dateFromValue = (TextView) ViewFinder.findChildViewById(inflated, resourceId);
        if (dateFromValue == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296676;
        ImageView btnFilter = (ImageView) ViewFinder.findChildViewById(inflated, resourceId);
        if (btnFilter == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296768;
        LinearLayout loadingView = (LinearLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (loadingView == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296773;
        LoadingRowsView loadingRows = (LoadingRowsView) ViewFinder.findChildViewById(inflated, resourceId);
        if (loadingRows == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296774;
        TextView loadingTitle = (TextView) ViewFinder.findChildViewById(inflated, resourceId);
        if (loadingTitle == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296775;
        TextView debitLabel = (TextView) ViewFinder.findChildViewById(inflated, resourceId);
        if (debitLabel == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296776;
        TextView dateToValue = (TextView) ViewFinder.findChildViewById(inflated, resourceId);
        if (dateToValue == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296779;
        LinearLayout filterContainer = (LinearLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (filterContainer == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296780;
        HorizontalScrollView filterScroll = (HorizontalScrollView) ViewFinder.findChildViewById(inflated, resourceId);
        if (filterScroll == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296785;
        LinearLayout tabsContainer = (LinearLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (tabsContainer == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131296786;
        LinearLayout tabsRow = (LinearLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (tabsRow == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131297344;
        AppCompatEditText searchInput = (AppCompatEditText) ViewFinder.findChildViewById(inflated, resourceId);
        if (searchInput == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131297461;
        TextView totalLabel = (TextView) ViewFinder.findChildViewById(inflated, resourceId);
        if (totalLabel == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131297486;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (refreshLayout == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        resourceId = 2131297549;
        LinearLayout listContainer = (LinearLayout) ViewFinder.findChildViewById(inflated, resourceId);
        if (listContainer == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(inflated.getResources().getResourceName(resourceId)));
            return;
        }
        ConstraintLayout root = (ConstraintLayout) inflated;
        // The binding is positional, so the order of these sixteen views must match the
        // HistoryBinding constructor.
        binding = new HistoryBinding(
                root,
                btnBack,
                btnDateFrom,
                dateFromValue,
                btnFilter,
                loadingView,
                loadingRows,
                loadingTitle,
                debitLabel,
                dateToValue,
                filterContainer,
                tabsContainer,
                searchInput,
                totalLabel,
                refreshLayout,
                listContainer);
        setContentView(root);
        binding.refreshLayout.setColorSchemeColors(Color.parseColor("#075FCC"));
        walletTxnStore = new WalletTransactionStore(this);
        serviceTxnStore = new BillFetcher(this, 1);
        dataStore = new WalletPrefs(this, 4);
        sessionPrefs = new TokenStore(this, 1);
        ConstraintLayout rootLayout = binding.root;
        ActivityListener rootInsetListener = new ActivityListener(this);
        WeakHashMap viewTagStore = ViewTagStore.viewMap;
        // The insets listener on the root lets the ActivityListener adjust the layout for system
        // bars.
        InsetsHelper.applyInsetsListener(rootLayout, rootInsetListener);
        binding.backButton.setOnClickListener(new ClickListener(this, 4));
        binding.refreshLayout.setOnRefreshListener(new ActivityListener(this));

        // Without the logged_in flag, MainActivity is started with CLEAR_TOP and SINGLE_TOP and a
        // login-only gate action. This screen finishes before any tab or load is set up.
        if (!sessionPrefs.getFlag("logged_in")) {
            Intent gateIntent = new Intent(this, MainActivity.class).addFlags(67108864 | 536870912).putExtra("login_gate_action", "login_only");
            startActivity(gateIntent);
            finish();
            return;
        }

        // A missing role counts as USER; any other role gets a toast and the screen closes.
        UserRole role = sessionPrefs.getRole();
        if (role == null) {
            role = UserRole.USER;
        }
        if (role != UserRole.USER) {
            showToast("History panel user accounts ke liye hai.");
            finish();
            return;
        }

        // Tabs are built and listeners attached before loadHistory, so the first render after
        // loading finds the tab state already in place.
        buildFilterTabs();
        binding.searchInput.addTextChangedListener(new ErrorClearingWatcher(1, this));
        binding.filterButton.setOnClickListener(new ClickListener(this, 0));
        binding.dateFromButton.setOnClickListener(new ClickListener(this, 1));
        binding.filterBar.setOnClickListener(new ClickListener(this, 2));
        loadHistory();
    }
}
