/*
 * Shows a chat-style screen for paying one recipient by wallet or UPI. onCreate inflates the
 * layout and checks that each required view exists. It then reads the recipient from intent extras
 * and fills the header. When no profile image is given, it also starts a background lookup keyed
 * by wallet id, mobile or UPI id. refreshTransactions clears the message list, shows a loading
 * bubble and starts a background thread; addMessageBubble appends one bubble per message and makes
 * it tappable when it carries a payment. The static helpers parse mixed timestamp formats, format
 * dates and merge duplicate transaction records, and binding must be set by onCreate before any
 * method that reads it.
 */
package talrotor.recharge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.BackgroundTask;
import unnamed.BaseActivity;
import unnamed.BillerSorter;
import unnamed.ClickDispatcher;
import unnamed.CodeHelpers;
import unnamed.CollectionUtils2;
import unnamed.EdgeToEdgeHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.MessageBubble;
import unnamed.NumberParser2;
import unnamed.Pair2;
import unnamed.PayAnyoneChatRefresher;
import unnamed.PayAnyoneClickListener3;
import unnamed.PaymentMode;
import unnamed.PaymentItem;
import unnamed.Recipient;
import unnamed.RechargeCallback;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.SortKeyComparator;
import unnamed.StringUtils;
import unnamed.SupportTicketFormBinding;
import unnamed.TokenStore;
import unnamed.TransactionRecord;
import unnamed.ViewFinder;
import unnamed.ViewTagStore;
import unnamed.WalletHubClient;
import unnamed.WalletTransactionStore;
import unnamed.WindowInsetsHelper;
import kotlin.Result.Failure;
import kotlin.text.StringsKt;

/**
 * Activity whose binding, stores, payment mode and recipient are all set up in onCreate; binding
 * is then read by refreshTransactions and addMessageBubble.
 */
public final class PayAnyoneChatActivity extends BaseActivity {

    public static final int NO_FLAGS = 0;
    /**
     * Assigned once in onCreate after every required view is found; methods that read it throw an
     * uninitialized-property error if it is still null.
     */
    public SupportTicketFormBinding binding;
    public TokenStore shareHandler;
    public WalletTransactionStore helper;
    /**
     * Chosen from extra_mode: UPI only for "upi" in any letter case, WALLET for anything else,
     * including a missing extra.
     */
    public PaymentMode payMode;
    /**
     * Built from intent extras with missing values turned into empty strings; its name is never
     * blank, because onCreate finishes the screen first.
     */
    public Recipient recipient;
    /**
     * Registered in a field initializer, so it exists from construction, before onCreate runs.
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForResult(new RechargeCallback(this), new ActivityResultContracts.StartActivityForResult());

    /**
     * Clears every existing bubble, shows a single incoming "Loading transactions..." bubble
     * stamped with the current time, then starts a new thread with PayAnyoneChatRefresher in mode
     * 0. Nothing here waits for that thread. It runs from onCreate and again from onResume.
     */
    public final void refreshTransactions() {
        SupportTicketFormBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Removing old rows first keeps earlier results from stacking up when refresh runs again.
        current.messageContainer.removeAllViews();
        addMessageBubble(new MessageBubble(false, "Loading transactions...", currentTimestampText(), null));
        new Thread(new PayAnyoneChatRefresher(this, 0)).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(2131492938, null, false);
        SupportTicketFormBinding inflated = null;
        int id;
        // Each lookup stores its id before the check, so a break leaves id naming the first
        // missing view for the error below. Several views are only checked for presence and are
        // not passed to the binding.
        missingId:
        {
            id = 2131296369;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131296405;
            ImageView headerIcon = (ImageView) ViewFinder.findChildViewById(view, id);
            if (headerIcon == null) break missingId;
            id = 2131296462;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131296463;
            if ((TextView) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131296464;
            LinearLayout messageList = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (messageList == null) break missingId;
            id = 2131296507;
            ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(view, id);
            if (scrollView == null) break missingId;
            id = 2131296748;
            ShapeableImageView avatarView = (ShapeableImageView) ViewFinder.findChildViewById(view, id);
            if (avatarView == null) break missingId;
            id = 2131296749;
            TextView nameText = (TextView) ViewFinder.findChildViewById(view, id);
            if (nameText == null) break missingId;
            id = 2131296753;
            TextView detailText = (TextView) ViewFinder.findChildViewById(view, id);
            if (detailText == null) break missingId;
            id = 2131296754;
            TextView initialsText = (TextView) ViewFinder.findChildViewById(view, id);
            if (initialsText == null) break missingId;
            id = 2131296815;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131296942;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131297008;
            if ((TextInputEditText) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131297100;
            if ((LinearLayout) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131297108;
            MaterialButton payButton = (MaterialButton) ViewFinder.findChildViewById(view, id);
            if (payButton == null) break missingId;
            id = 2131297190;
            if ((MaterialButton) ViewFinder.findChildViewById(view, id) == null) break missingId;
            id = 2131297549;
            LinearLayout bottomBar = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (bottomBar == null) break missingId;
            inflated = new SupportTicketFormBinding((ConstraintLayout) view, headerIcon, messageList, scrollView,
                    avatarView, nameText, detailText, initialsText, payButton, bottomBar);
        }
        // inflated stays null only when a break left the block early.
        if (inflated == null) {
            Intrinsics.throwJavaNpe("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            return;
        }
        binding = inflated;
        setContentView(view);
        Typeface typeface = EdgeToEdgeHelper.typeface;
        EdgeToEdgeHelper.apply((ConstraintLayout) binding.root);

        helper = new WalletTransactionStore(this);
        shareHandler = new TokenStore(this, 1);

        // Every extra defaults to an empty string, so later isBlank calls and concatenation never
        // see null.
        String stringExtra = getIntent().getStringExtra("extra_mode");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("extra_name");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        String stringExtra3 = getIntent().getStringExtra("extra_wallet_id");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        String stringExtra4 = getIntent().getStringExtra("extra_mobile");
        if (stringExtra4 == null) {
            stringExtra4 = "";
        }
        String stringExtra5 = getIntent().getStringExtra("extra_upi_id");
        if (stringExtra5 == null) {
            stringExtra5 = "";
        }
        String stringExtra6 = getIntent().getStringExtra("extra_profile_image_url");
        String imageUrl = stringExtra6 == null ? "" : stringExtra6;

        // A blank or missing name ends the screen before any header is filled or thread started.
        if (StringsKt.isBlank(stringExtra2)) {
            finish();
            return;
        }

        boolean is = stringExtra.equalsIgnoreCase("upi");
        payMode = is ? PaymentMode.UPI : PaymentMode.WALLET;
        recipient = new Recipient(stringExtra2, stringExtra3, stringExtra4, stringExtra5, imageUrl);
        LinearLayout insetContainer = binding.insetContainer;
        RechargeCallback insetsCallback = new RechargeCallback(this);
        WeakHashMap tags = ViewTagStore.tags;
        WindowInsetsHelper.setOnApplyWindowInsetsListener(insetContainer, insetsCallback);
        binding.backButton.setOnClickListener(new PayAnyoneClickListener3(this, 0));
        binding.payButton.setOnClickListener(new PayAnyoneClickListener3(this, 1));
        TextView textView = (TextView) binding.recipientName;
        textView.setText(recipient.name);
        textView = (TextView) binding.recipientDetails;

        // Example: walletId "W1" and mobile "12345" give "Wallet ID: W1 | +91 12345". In UPI mode
        // only upiId is shown, so a missing one gives "UPI ID: ". The text is replaced by its
        // translation only when the app context exists and translate returns non-null.
        String modeText = (payMode == PaymentMode.WALLET)
                ? "Wallet ID: " + recipient.walletId + " | +91 " + recipient.mobile
                : "UPI ID: " + recipient.upiId;
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = WalletHubClient.instance.translate(context, modeText);
            if (translated != null) modeText = translated;
        }
        textView.setText(modeText);
        ShapeableImageView avatar = (ShapeableImageView) binding.avatarImage;
        WalletHubClient.bindAvatar(avatar, binding.avatarInitials, recipient.name, recipient.profileImageUrl, null, null);
        Pair2 searchValue = null;
        // Without a profile image, look the recipient up by wallet id, mobile number or UPI id
        if (StringsKt.isBlank(recipient.profileImageUrl)) {
            // A non-blank wallet id wins over mobile and UPI id.
            if (!StringsKt.isBlank(recipient.walletId)) {
                searchValue = new Pair2("wallet", recipient.walletId);
            } else {
                // Example: "+1 (23) 4567-8901" yields digits 12345678901, cut by extractDigits to
                // "2345678901". With fewer than ten digits the UPI id is tried instead.
                String mobileDigits = extractDigits(recipient.mobile);
                if (mobileDigits.length() >= 10) {
                    mobileDigits = StringsKt.takeLast(extractDigits(recipient.mobile), 10);
                    searchValue = new Pair2("mobile", mobileDigits);
                } else if (!StringsKt.isBlank(recipient.upiId)) {
                    searchValue = new Pair2("upi", recipient.upiId);
                }
            }
            // With no usable key no lookup thread is started.
            if (searchValue != null) {
                Thread requirePosting = new Thread(new BackgroundTask(3, searchValue, this));
                requirePosting.start();
            }
        }
        // Runs only after binding is assigned, which refreshTransactions needs.
        refreshTransactions();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshTransactions();
    }

    /**
     * Keeps only characters that Character.isDigit accepts, which includes non-ASCII digits, then
     * keeps the last ten when there are ten or more. Example: "12-345 678 901" gives
     * "12345678901", returned as "2345678901"; "98 76" gives "9876"; empty input gives "".
     */
    public static String extractDigits(String str) {
        StringBuilder digitBuilder = new StringBuilder();
        for (int k = 0; k < str.length(); k++) {
            char charAt = str.charAt(k);
            if (Character.isDigit(charAt)) digitBuilder.append(charAt);
        }
        String digits = digitBuilder.toString();
        return digits.length() >= 10 ? StringsKt.takeLast(digits, 10) : digits;
    }

    /**
     * Trims, deletes every run of whitespace and upper-cases with US rules, so " ab cd@xy "
     * becomes "ABCD@XY".
     */
    public static String stripWhitespace(String str) {
        return Pattern.compile("\\s+")
                .matcher(StringsKt.trim(str).toString())
                .replaceAll("").toUpperCase(Locale.US);
    }

    /**
     * Lower-cases with US rules before dropping everything outside a-z and 0-9, so ASCII capitals
     * survive: "Ab-C 9" becomes "abc9", while accented letters are removed.
     */
    public static String normalizeAlphanumeric(String str) {
        return str.toLowerCase(Locale.US).replaceAll("[^a-z0-9]", "");
    }

    /**
     * Uses j when positive, otherwise parses str. When neither gives a positive time, it returns
     * str unchanged or, if str is blank, the current time. The output pattern is in
     * parseTimestamp's list, so the result can be parsed back.
     */
    public static String formatDate(String str, long j) {
        if (j <= 0L) j = parseTimestamp(str, false);
        if (j <= 0L) {
            return StringsKt.isBlank(str) ? currentTimestampText() : str;
        }
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", new Locale("en", "IN")).format(new Date(j));
    }

    /**
     * Puts the time before the date, unlike formatDate; this pattern is also in parseTimestamp's
     * list. It uses the en-IN locale and the default time zone.
     */
    public static String currentTimestampText() {
        return new SimpleDateFormat("hh:mm a, dd MMM yyyy", new Locale("en", "IN")).format(new Date());
    }

    /**
     * Multiplies by screen density and truncates: with density 2.75, dp(6) is 16.5, returned as
     * 16.
     */
    public final int dp(int i) {
        return (int) (i * getResources().getDisplayMetrics().density);
    }

    /**
     * Wraps each bubble in a row added to the message container. Message text is capped at 78% of
     * screen width: 1080 pixels gives 842.4, truncated to 842.
     */
    public final void addMessageBubble(MessageBubble item) {
        WalletHubClient walletHelper = WalletHubClient.instance;
        int maxWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.78f);
        LinearLayout linearLayout = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        layoutParams.topMargin = dp(6);
        linearLayout.setLayoutParams(layoutParams);
        // item.outgoing alone picks the row gravity, background and text colors, so it decides
        // which side and style a bubble gets.
        linearLayout.setGravity(item.outgoing ? 8388613 : 8388611);

        LinearLayout bubble = new LinearLayout(this);
        bubble.setOrientation(LinearLayout.VERTICAL);
        bubble.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        bubble.setMinimumHeight(dp(56));
        bubble.setPadding(dp(12), dp(10), dp(12), dp(10));
        int backgroundRes = item.outgoing ? 2131230906 : 2131230905;
        bubble.setBackgroundResource(backgroundRes);

        TextView message = new TextView(this);
        String messageText = item.text;
        Context context = WalletHubClient.appContext;
        if (context != null) {
            String translated = walletHelper.translate(context, messageText);
            if (translated != null) messageText = translated;
        }
        message.setText(messageText);
        message.setTextSize(13f);
        message.setTextColor(item.outgoing ? Color.WHITE : Color.parseColor("#0B1F5A"));
        message.setMaxWidth(maxWidth);

        TextView time = new TextView(this);
        String timeText = item.time;
        Context context2 = WalletHubClient.appContext;
        if (context2 != null) {
            String translatedTime = walletHelper.translate(context2, timeText);
            if (translatedTime != null) timeText = translatedTime;
        }
        time.setText(timeText);
        time.setTextSize(10f);
        time.setPadding(0, dp(4), 0, 0);
        time.setTextColor(Color.parseColor(item.outgoing ? "#D6EDFF" : "#5A7FA7"));
        time.setGravity(8388613);

        bubble.addView(message);
        bubble.addView(time);
        // Only bubbles with a payment get click handling, and ClickDispatcher receives that
        // payment for the tap.
        PaymentItem payment = item.payment;
        if (payment != null) {
            bubble.setClickable(true);
            bubble.setFocusable(true);
            bubble.setOnClickListener(new ClickDispatcher(13, this, payment));
        }
        linearLayout.addView(bubble);
        SupportTicketFormBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        current.messageContainer.addView(linearLayout);
        SupportTicketFormBinding currentAgain = binding;
        if (currentAgain == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ScrollView) currentAgain.scrollView).post(new PayAnyoneChatRefresher(this, 1));
    }

    /**
     * Returns milliseconds since the epoch, or 0 when nothing matches. All-digit text of ten
     * digits or fewer counts as seconds, so "1234567890" gives 1234567890000 and "123" gives
     * 123000. Eleven or more digits count as milliseconds. If NumberParser2 returns null, the text
     * falls through to the patterns.
     */
    public static long parseTimestamp(String str, boolean historyFlag) {
        String cleaned = StringsKt.trim(str).toString();
        // Blank input returns 0, the value callers test with <= 0.
        if (StringsKt.isBlank(cleaned)) return 0L;
        boolean stripped = true;
        for (int k = 0; k < cleaned.length(); ++k) {
            if (!Character.isDigit(cleaned.charAt(k))) {
                stripped = false;
                break;
            }
        }
        if (stripped) {
            Long epochMillis = NumberParser2.parseLong(cleaned);
            if (epochMillis != null) {
                // Up to 10 digits is taken as epoch seconds
                return cleaned.length() <= 10 ? epochMillis * 1000L : epochMillis;
            }
        }

        // Each pair holds a pattern and whether that pattern reads an offset from the text.
        List<Pair2> patterns = (List<Pair2>) CollectionsKt.listOf(new Pair2[]{
                new Pair2("yyyy-MM-dd HH:mm:ss Z", Boolean.TRUE),
                new Pair2("yyyy-MM-dd HH:mm:ss", Boolean.FALSE),
                new Pair2("yyyy-MM-dd'T'HH:mm:ssXXX", Boolean.TRUE),
                new Pair2("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Boolean.TRUE),
                new Pair2("yyyy-MM-dd'T'HH:mm:ss", Boolean.FALSE),
                new Pair2("yyyy-MM-dd'T'HH:mm:ss.SSS", Boolean.FALSE),
                new Pair2("yyyy/MM/dd HH:mm:ss", Boolean.FALSE),
                new Pair2("dd MMM yyyy, hh:mm a", Boolean.FALSE),
                new Pair2("hh:mm a, dd MMM yyyy", Boolean.FALSE),
                new Pair2("dd-MM-yyyy HH:mm:ss", Boolean.FALSE)
        });
        // Order matters: DateFormat.parse(String) needs only a leading match, so the first pattern
        // that fits the start of the text is used, and one with an offset comes before the same
        // one without.
        for (Pair2 pair : patterns) {
            String pattern = (String) pair.first;
            boolean hasTimezoneOffset = (Boolean) pair.second;
            Object parsed;
            try {
                DateFormat sdf = new SimpleDateFormat(pattern, new Locale("en", "IN"));
                // Non-lenient parsing makes out-of-range fields, such as month 13, fail instead of
                // rolling over into the next year.
                sdf.setLenient(false);
                // With historyFlag set, patterns without an offset read the text as UTC; otherwise
                // the formatter's default zone is used. Patterns with an offset take the zone from
                // the text.
                if (historyFlag && !hasTimezoneOffset) sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date d = sdf.parse(cleaned);
                parsed = d != null ? d.getTime() : null;
            } catch (Throwable e) {
                parsed = new Failure(e);
            }
            Long dateResult = parsed instanceof Failure ? null : (Long) parsed;
            if (dateResult != null) return dateResult;
        }
        return 0L;
    }

    // Keeps one record per transaction id, or per content key when the id is blank; the later timestamp wins.
    public static List dedupeTransactions(ArrayList<TransactionRecord> list) {
        // Empty input is returned as the same list instance, unsorted.
        if (list.isEmpty()) return list;
        LinkedHashMap transactionIndex = new LinkedHashMap();
        for (TransactionRecord item : list) {
            // Prefers the stored timestamp and falls back to parsing dateText. The date is then
            // reformatted, so records with different text for the same time get the same date
            // string.
            long timestamp = item.timestamp > 0L ? item.timestamp : parseTimestamp(item.dateText, false);
            String date = formatDate(item.dateText, timestamp);
            String message = item.txnId;
            boolean isDebit = item.debit;
            long amount = WalletActivity.amountPaise(item);
            String shortMessage = item.shortMessage;
            String txnRef = item.txnRef;
            String mobile = item.mobile;
            String txnId = item.txnId;
            String txnStatus = item.status;
            CodeHelpers.requireNonNulls(message, shortMessage, txnRef, mobile, txnId);
            // Each kept record is a new copy carrying the resolved timestamp and the formatted
            // date.
            TransactionRecord entry = new TransactionRecord(message, timestamp, date, isDebit, amount, shortMessage, txnRef, mobile, txnId, txnStatus);
            String txnKey = StringsKt.trim(message).toString();
            // Example with a blank id: debit true, amount 5000, ref "R1" and message "Paid" give
            // "true|5000|R1|Paid|" followed by the trimmed date.
            String primaryKey = !StringsKt.isBlank(txnKey) ? "txn:" + txnKey :
                    CollectionUtils2.joinToString(
                            CollectionsKt.listOf(new String[]{
                                    String.valueOf(isDebit),
                                    String.valueOf(amount),
                                    StringsKt.trim(txnRef).toString(),
                                    StringsKt.trim(shortMessage).toString(),
                                    StringsKt.trim(date).toString()
                            }),
                            "|", null, 62);
            TransactionRecord existing = (TransactionRecord) transactionIndex.get(primaryKey);
            if (existing == null) {
                transactionIndex.put(primaryKey, entry);
                continue;
            }
            // Because of >=, on equal timestamps the later record in the list replaces the earlier
            // one. The LinkedHashMap keeps the key at its first insertion position.
            transactionIndex.put(primaryKey, timestamp >= existing.timestamp ? entry : existing);
        }
        Collection<TransactionRecord> entries = transactionIndex.values();
        SortKeyComparator keyComparator = new SortKeyComparator(24);
        BillerSorter comparator = new BillerSorter(8, keyComparator);
        // The result is ordered by a comparator chain built from SortKeyComparator and
        // BillerSorter, not by input order.
        return CollectionsKt.sortedWith(entries, new BillerSorter(9, comparator));
    }
}
