/*
 * Turns the result of a history load into the rows and summary of the all-history screen. On
 * success, or on failure when no rows are cached yet, wallet records (TransactionRecord) and
 * service records (RawBiller) each become UiHistoryItem rows. Each service row is linked to a
 * nearby wallet row. The merged list is deduped, sorted and stored in activity.allTransactions,
 * and the current month's credit and debit totals are filled in. Payee names come from a lookup
 * map built from the given wallet entries and the activity's wallet transaction store, with
 * narration parsing as a fallback. The loading view is then hidden, content shown, the refresh
 * spinner stopped and the error text set up or cleared.
 */
package unnamed;

import talrotor.recharge.AllHistoryActivity;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.Result.Failure;

/**
 * Holds the inputs of one finished load. invoke does all the work in one pass and changes the
 * activity's fields and views directly, so it has to run where Android allows view changes.
 */
public final class HistoryLoadTask implements Action {
    public final AllHistoryActivity activity;
    /**
     * Only checked for being a kotlin Result.Failure. Any other value counts as success, and its
     * contents are never read here.
     */
    public final Object historySource;
    /**
     * Every element is cast to TransactionRecord, both when building the payee map and when
     * building wallet rows, so any other element type fails with a ClassCastException.
     */
    public final ArrayList walletEntries;
    /**
     * Every element is cast to RawBiller, and each one becomes a single SERVICE row.
     */
    public final List serviceEntries;
    /**
     * When true, the content view fades in from alpha 0 after the rows are shown.
     */
    public final boolean fadeIn;

    /**
     * Only stores the arguments; nothing is read or checked until invoke runs.
     */
    public HistoryLoadTask(AllHistoryActivity activity, Object historySource, ArrayList walletEntries, List serviceEntries, boolean fadeIn) {
        this.activity = activity;
        this.historySource = historySource;
        this.walletEntries = walletEntries;
        this.serviceEntries = serviceEntries;
        this.fadeIn = fadeIn;
    }

    /**
     * Order of work: reset the flags and hide the loading view; rebuild rows and totals if the
     * load succeeded or nothing is cached; then show the content, stop the spinner and set up the
     * error text. Returns Unit for the Action contract.
     */
    @Override
    public final Object invoke() {
        AllHistoryActivity activity = this.activity;
        Object historySource = this.historySource;
        ArrayList walletEntries = this.walletEntries;
        Iterable serviceEntries = this.serviceEntries;
        boolean fadeIn = this.fadeIn;
        // Both flags are set before the rebuild check, so they hold even on the failure path that
        // keeps the old rows.
        activity.isLoading = false;
        activity.isRefreshing = true;
        HistoryBinding binding = activity.binding;
        // Every binding and store null check here throws UninitializedPropertyAccessException with
        // the property name. The throw null after it is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 8 is View.GONE, so the loading view is removed from layout whatever the outcome.
        binding.loadingView.setVisibility(8);
        boolean failed = historySource instanceof Failure;
        // The offline title is computed here but stored only inside the rebuild below. It
        // therefore shows only when the load failed and no rows were cached.
        String title = !failed ? "ALL HISTORY" : "Showing offline history";
        // A failed load with cached rows skips the whole rebuild, leaving the previous rows, title
        // and month totals untouched. Only the error text below changes.
        if (!failed || activity.allTransactions.isEmpty()) {
            TokenStore sessionPrefs = activity.sessionPrefs;
            if (sessionPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                throw null;
            }
            // A missing or blank profile name falls back to a fixed display name. Credit receipts
            // use it as the receiving side and debit receipts as the paying side.
            String profileName = sessionPrefs.getString("profile_name");
            if (profileName == null) {
                profileName = "";
            }
            if (StringsKt.isBlank(profileName)) {
                profileName = "Nova User";
            }
            WalletPrefs walletPrefs = activity.dataStore;
            if (walletPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                throw null;
            }
            // A blank wallet id is shown as "-" so receipt strings never end in an empty field.
            String walletId = walletPrefs.getOrCreateWalletId();
            if (StringsKt.isBlank(walletId)) {
                walletId = "-";
            }
            // Known wallet ids, phone numbers and UPI ids mapped to payee names
            LinkedHashMap payeeNames = new LinkedHashMap();
            // Each record adds up to three keys for the same payee name: the party key
            // upper-cased, the last ten digits of the phone, and the UPI id lower-cased. Lookups
            // later build their keys the same way, so the two sides must stay in step.
            for (Object entry : walletEntries) {
                TransactionRecord record = (TransactionRecord) entry;
                String payeeName = AllHistoryActivity.emptyIfMissing(record.payeeName);
                String partyKey = AllHistoryActivity.emptyIfMissing(record.partyKey);
                Locale locale = Locale.US;
                AllHistoryActivity.addPayee(activity, payeeNames, CodeHelpers.toUpperCaseWith(locale, partyKey, locale), payeeName);
                String partyPhone = AllHistoryActivity.emptyIfMissing(record.partyPhone);
                StringBuilder sb = new StringBuilder();
                // Keeps digits only, so "+91 98765-43210" becomes "919876543210", and takeLast(10)
                // turns that into "9876543210". The country prefix is dropped, and a shorter
                // number is used whole.
                for (int i = 0; i < partyPhone.length(); i++) {
                    char charAt = partyPhone.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                AllHistoryActivity.addPayee(activity, payeeNames, StringsKt.takeLast(sb.toString(), 10), payeeName);
                String partyUpi = AllHistoryActivity.emptyIfMissing(record.partyUpi);
                Locale locale2 = Locale.US;
                AllHistoryActivity.addPayee(activity, payeeNames, CodeHelpers.toLowerCaseWith(locale2, partyUpi, locale2), payeeName);
            }
            WalletTransactionStore walletTxnStore = activity.walletTxnStore;
            if (walletTxnStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletTxnStore");
                throw null;
            }
            // A second source for the same map, from the activity's stored wallet transactions.
            // Its names and ids are trimmed first, while the mobile number goes straight to digit
            // filtering.
            for (WalletTxn walletTxn : (List<WalletTxn>) walletTxnStore.loadTransactions()) {
                String partyName = StringsKt.trim(walletTxn.partyName).toString();
                String partyWalletId = StringsKt.trim(walletTxn.partyWalletId).toString();
                Locale locale = Locale.US;
                AllHistoryActivity.addPayee(activity, payeeNames, CodeHelpers.toUpperCaseWith(locale, partyWalletId, locale), partyName);
                String partyMobile = walletTxn.partyMobile;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < partyMobile.length(); i++) {
                    char charAt = partyMobile.charAt(i);
                    if (Character.isDigit(charAt)) {
                        sb.append(charAt);
                    }
                }
                AllHistoryActivity.addPayee(activity, payeeNames, StringsKt.takeLast(sb.toString(), 10), partyName);
                String partyUpiId = StringsKt.trim(walletTxn.partyUpiId).toString();
                Locale locale2 = Locale.US;
                AllHistoryActivity.addPayee(activity, payeeNames, CodeHelpers.toLowerCaseWith(locale2, partyUpiId, locale2), partyName);
            }
            // The index counts records in input order. It is used only to give records without any
            // usable time their own fallback sort value.
            ArrayList walletItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(walletEntries, 10));
            int index = 0;
            for (Object entry : walletEntries) {
                int nextIndex = index + 1;
                // Guards against the index overflowing int; the check matches Kotlin's
                // forEachIndexed.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TransactionRecord record = (TransactionRecord) entry;
                // The direction string drives the sign, colour, payment source, receipt sides and
                // name-pattern order below. Only the exact value "CREDIT" counts as a credit.
                String direction = AllHistoryActivity.inferDirection(record);
                String status = record.status;
                String amount = record.amount;
                String type = record.type;
                String category = record.category;
                String dateTime = record.dateTime;
                String txnId = record.txnId;
                String narration = record.narration;
                Set emptySet = EmptySet.INSTANCE;
                // Joins seven trimmed fields with "|" in a fixed order: txn id, category, note,
                // type, amount, narration, date. For example T1, load, empty, credit, 500, x, d
                // gives "T1|load||credit|500|x|d". The string must match entries in the stored
                // approval set exactly, so the field order and trimming cannot change.
                String fingerprint = CollectionUtils2.joinToString(ArraysKt.asList(new String[]{StringsKt.trim(txnId).toString(),
                        StringsKt.trim(category).toString(), StringsKt.trim(record.note).toString(),
                        StringsKt.trim(type).toString(), StringsKt.trim(amount).toString(),
                        StringsKt.trim(narration).toString(), StringsKt.trim(dateTime).toString()}), "|", null, 62);
                boolean approvedByFingerprint;
                if (StringsKt.isBlank(fingerprint)) {
                    approvedByFingerprint = false;
                } else {
                    // Mode 0 is Context.MODE_PRIVATE. A missing set falls back to the empty set,
                    // so a lookup never sees null.
                    Set fingerprints = activity.getSharedPreferences("wallet_balance_approvals", 0)
                            .getStringSet("approved_balance_fingerprints", emptySet);
                    if (fingerprints == null) {
                        fingerprints = emptySet;
                    }
                    approvedByFingerprint = fingerprints.contains(fingerprint);
                }
                boolean adminApproved;
                // Approval is tried in three steps, stopping at the first that holds: the exact
                // fingerprint, then the trimmed txn id in a second stored set, then a text rule on
                // status and narration.
                if (!approvedByFingerprint) {
                    String trimmedTxnId = StringsKt.trim(txnId).toString();
                    boolean approvedById;
                    if (StringsKt.isBlank(trimmedTxnId)) {
                        approvedById = false;
                    } else {
                        Set approvedIds = activity.getSharedPreferences("wallet_balance_approvals", 0)
                                .getStringSet("approved_balance_txn_ids", emptySet);
                        if (approvedIds == null) {
                            approvedIds = emptySet;
                        }
                        approvedById = approvedIds.contains(trimmedTxnId);
                    }
                    if (!approvedById) {
                        String trimmedStatus = StringsKt.trim(status).toString();
                        Locale locale = Locale.US;
                        String statusLower = CodeHelpers.toLowerCaseWith(locale, trimmedStatus, locale);
                        String narrationLower = StringsKt.trim(narration).toString().toLowerCase(locale);
                        // The text rule needs three things: "approve" in the status or narration,
                        // a request or load phrase in the narration, and direction CREDIT. For
                        // example, a credit narrated "Load balance request approved" passes, while
                        // the same narration on a debit does not.
                        boolean mentionsApprove = StringsKt.contains(statusLower, "approve", false)
                                || StringsKt.contains(narrationLower, "approve", false);
                        boolean mentionsRequest = StringsKt.contains(narrationLower, "request", false)
                                || StringsKt.contains(narrationLower, "load balance", false)
                                || StringUtils.containsText("wallet load", narrationLower);
                        adminApproved = mentionsApprove && mentionsRequest
                                && AllHistoryActivity.inferDirection(record).equals("CREDIT");
                    } else {
                        adminApproved = true;
                    }
                } else {
                    adminApproved = true;
                }
                String paymentSource;
                // Labelled block that picks the payment-source label. Only credits can get a
                // non-empty label, and the load-keyword loop uses break sourceCheck to leave once
                // a label is set.
                sourceCheck: {
                    if (Intrinsics.areEqual(direction, "CREDIT")) {
                        Locale locale = Locale.US;
                        String categoryLower = CodeHelpers.toLowerCaseWith(locale, category, locale);
                        String typeLower = type.toLowerCase(locale);
                        String narrationLower = narration.toLowerCase(locale);
                        // Top-up phrases are searched in both the narration and the category,
                        // lower-cased with Locale.US.
                        List topupKeywords = ArraysKt.asList(new String[]{"wallet-topup", "wallet_topup", "wallet topup", "ak-gateway",
                                "ak_gateway", "payment gateway", "online gateway"});
                        boolean topup = false;
                        for (String keyword : (List<String>) topupKeywords) {
                            if (StringUtils.containsText(keyword, narrationLower) || StringUtils.containsText(keyword, categoryLower)) {
                                topup = true;
                                break;
                            }
                        }
                        // Gateway names are searched only in the lowercased type, so a gateway
                        // named only in the narration does not count here.
                        List gatewayKeywords = ArraysKt.asList(new String[]{"gateway", "razorpay", "cashfree", "easebuzz", "payu",
                                "ccavenue", "phonepe_pg", "ak_gateway", "online"});
                        boolean gateway = false;
                        for (String keyword : (List<String>) gatewayKeywords) {
                            if (StringUtils.containsText(keyword, typeLower)) {
                                gateway = true;
                                break;
                            }
                        }
                        // Gateway evidence wins over admin approval, which wins over the
                        // load-keyword check. An approved gateway credit is therefore labelled as
                        // an online gateway payment.
                        if (topup || gateway) {
                            paymentSource = "Online Payment Gateway";
                        } else if (adminApproved) {
                            paymentSource = "Nova Wallet App • Admin approved";
                        } else {
                            // The first load phrase found in the narration or category decides the
                            // result. If the type is not "wallet_transfer", the wallet-app label
                            // is set. If it is, the loop stops and the label stays empty.
                            List loadKeywords = ArraysKt.asList(new String[]{"load balance", "wallet load", "add money",
                                    "balance deposit"});
                            for (String keyword : (List<String>) loadKeywords) {
                                if (!StringUtils.containsText(keyword, narrationLower) && !StringUtils.containsText(keyword, categoryLower)) {
                                    continue;
                                }
                                if (!typeLower.equals("wallet_transfer")) {
                                    paymentSource = "Nova Wallet App";
                                    break sourceCheck;
                                }
                                break;
                            }
                            paymentSource = "";
                        }
                    } else {
                        paymentSource = "";
                    }
                }
                // onlineDeposit depends only on the gateway label. Later it overrides the
                // counterparty name, title, avatar, icon, note and receipt sides.
                boolean onlineDeposit = paymentSource.equals("Online Payment Gateway");
                Double parsedAmount = AllHistoryActivity.parseAmount(amount);
                // Converts rupees to paise: "12.34" becomes 1234, and an unparseable amount
                // becomes 0. Negative results are clamped to 0, so "-5" gives 0 and the sign comes
                // only from the direction.
                long amountPaise = Math.round((parsedAmount != null ? parsedAmount.doubleValue() : 0.0) * 100.0);
                if (amountPaise < 0L) {
                    amountPaise = 0L;
                }
                boolean credit = direction.equals("CREDIT");
                String formattedAmount = AllHistoryActivity.formatRupees(amountPaise);
                String sign = "- ";
                if (credit) {
                    sign = "+ ";
                }
                String amountText = sign.concat(formattedAmount);
                // Starts as the id pulled from the record. If no name is found below, the row
                // keeps showing this id; only a non-blank name replaces it.
                String counterparty = AllHistoryActivity.extractTransactionId(record);
                String shownTransactionId;
                // A blank id is shown as "-" on receipts.
                if (StringsKt.isBlank(counterparty)) {
                    shownTransactionId = "-";
                } else {
                    shownTransactionId = counterparty;
                }
                if (onlineDeposit) {
                    counterparty = "Online Deposit";
                } else {
                    // The record's own payee name is kept only if it is plausible, is not a
                    // transfer keyword, and is not the user's own account. Otherwise the lookup
                    // chain runs.
                    String resolvedName = AllHistoryActivity.emptyIfMissing(record.payeeName);
                    // Fall back to known payees, then to names found in the narration
                    nameLookup: {
                        // Fallback order: payee map by party key, then by phone tail, then by UPI
                        // id, then by parsing the narration. Each key is normalised the same way
                        // as when the map was built.
                        if (!AllHistoryActivity.isPlausibleName(resolvedName) || AllHistoryActivity.isTransferKeyword(resolvedName)
                                || activity.isSelfAccount(resolvedName)) {
                            String keyValue = AllHistoryActivity.emptyIfMissing(record.partyKey);
                            Locale keyLocale = Locale.US;
                            String partyKey = CodeHelpers.toUpperCaseWith(keyLocale, keyValue, keyLocale);
                            // The assignment inside the condition stores the map hit in
                            // resolvedName. A blank key or a missing entry moves on to the next
                            // source.
                            if (StringsKt.isBlank(partyKey) || (resolvedName = (String) payeeNames.get(partyKey)) == null) {
                                String partyPhone = AllHistoryActivity.emptyIfMissing(record.partyPhone);
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < partyPhone.length(); i++) {
                                    char charAt = partyPhone.charAt(i);
                                    if (Character.isDigit(charAt)) {
                                        sb.append(charAt);
                                    }
                                }
                                String phoneKey = StringsKt.takeLast(sb.toString(), 10);
                                if (StringsKt.isBlank(phoneKey) || (resolvedName = (String) payeeNames.get(phoneKey)) == null) {
                                    String upiValue = AllHistoryActivity.emptyIfMissing(record.partyUpi);
                                    Locale upiLocale = Locale.US;
                                    String upiKey = CodeHelpers.toLowerCaseWith(upiLocale, upiValue, upiLocale);
                                    if (StringsKt.isBlank(upiKey) || (resolvedName = (String) payeeNames.get(upiKey)) == null) {
                                        String narrationText = AllHistoryActivity.emptyIfMissing(narration);
                                        // A blank narration ends the chain with an empty name.
                                        if (!StringsKt.isBlank(narrationText)) {
                                            // Collapses runs of whitespace to single spaces. The
                                            // captured name class [a-z .] allows only spaces, so a
                                            // tab or newline inside a name would otherwise cut the
                                            // match short.
                                            Pattern whitespace = Pattern.compile("\\s+");
                                            String collapsed = whitespace.matcher(narrationText).replaceAll(" ");
                                            String normalized = StringsKt.trim(collapsed).toString();
                                            // Each capture is a letter followed by 2 to 40
                                            // letters, spaces or dots, so 3 to 41 characters in
                                            // total. For example, "Shop Owner has sent 100" yields
                                            // "Shop Owner". The (?i) flag makes the letter classes
                                            // ignore case.
                                            List senderPatterns = ArraysKt.asList(new String[]{"(?i)^([a-z][a-z .]{2,40})\\s+has\\s+sent\\b",
                                                    "(?i)^([a-z][a-z .]{2,40})\\s*\\([^)]*\\)\\s*has\\s+sent\\b",
                                                    "(?i)([a-z][a-z .]{2,40})\\s+has\\s+sent\\b",
                                                    "(?i)^([a-z][a-z .]{2,40})\\s+sent\\b",
                                                    "(?i)^([a-z][a-z .]{2,40})\\s+transferred\\b",
                                                    "(?i)received\\s+from\\s+([a-z][a-z .]{2,40})\\b",
                                                    "(?i)credit(?:ed)?\\s+from\\s+([a-z][a-z .]{2,40})\\b"});
                                            List receiverPatterns = ArraysKt.asList(new String[]{"(?i)^([a-z][a-z .]{2,40})\\s+has\\s+received\\b",
                                                    "(?i)^([a-z][a-z .]{2,40})\\s*\\([^)]*\\)\\s*has\\s+received\\b",
                                                    "(?i)^([a-z][a-z .]{2,40})\\s+received\\b",
                                                    "(?i)sent\\s+to\\s+([a-z][a-z .]{2,40})\\b",
                                                    "(?i)transfer(?:red)?\\s+to\\s+([a-z][a-z .]{2,40})\\b"});
                                            // Credits try the sender patterns first, since the
                                            // other party sent the money. Debits try the receiver
                                            // patterns first. Both lists are always searched, only
                                            // in a different order.
                                            ArrayList namePatterns;
                                            if (credit) {
                                                namePatterns = CollectionUtils2.plus(senderPatterns, receiverPatterns);
                                            } else {
                                                namePatterns = CollectionUtils2.plus(receiverPatterns, senderPatterns);
                                            }
                                            resolvedName = null;
                                            // Patterns are compiled on each pass. The first
                                            // capture accepted by extractPartyName wins.
                                            // resolvedName is reset on each pass, so it ends as
                                            // null when no capture is accepted.
                                            for (Object patternText : namePatterns) {
                                                Pattern namePattern = Pattern.compile((String) patternText);
                                                Matcher nameMatcher = namePattern.matcher(normalized);
                                                RegexMatch nameMatch = MatcherSupport.findMatch(nameMatcher, 0, normalized);
                                                String group;
                                                if (nameMatch != null) {
                                                    group = (String) CollectionUtils2.getOrNull(1, nameMatch.groupValues());
                                                } else {
                                                    group = null;
                                                }
                                                if (group == null) {
                                                    group = "";
                                                }
                                                resolvedName = AllHistoryActivity.extractPartyName(StringsKt.trim(group).toString());
                                                if (resolvedName != null) {
                                                    break;
                                                }
                                            }
                                            // A parsed name that is the user's own account is
                                            // dropped, and the search goes on to the "from" and
                                            // "to" phrases.
                                            if (resolvedName != null) {
                                                if (activity.isSelfAccount(resolvedName)) {
                                                    resolvedName = null;
                                                }
                                                if (resolvedName != null) {
                                                    break nameLookup;
                                                }
                                            }
                                            // Runs on the original narration, not the collapsed
                                            // one, and captures up to a comma, pipe or newline.
                                            // For example, "Paid from Savings, ref 12" captures
                                            // "Savings". It is tried whatever the direction.
                                            Pattern fromPattern = Pattern.compile("(?i)\\bfrom\\b\\s+([^,|\\n]+)");
                                            Matcher fromMatcher = fromPattern.matcher(narrationText);
                                            RegexMatch fromMatch = MatcherSupport.findMatch(fromMatcher, 0, narrationText);
                                            String fromGroup;
                                            String fromName;
                                            if (fromMatch != null && (fromGroup = (String) CollectionUtils2.getOrNull(1, fromMatch.groupValues())) != null) {
                                                fromName = StringsKt.trim(fromGroup).toString();
                                            } else {
                                                fromName = null;
                                            }
                                            if (fromName != null && !StringsKt.isBlank(fromName)) {
                                                resolvedName = AllHistoryActivity.extractPartyName(fromName);
                                                if (resolvedName != null) {
                                                    if (activity.isSelfAccount(resolvedName)) {
                                                        resolvedName = null;
                                                    }
                                                    if (resolvedName != null) {
                                                        break nameLookup;
                                                    }
                                                }
                                            }
                                            // Last resort. Any failure here, a rejected name or an
                                            // own-account name, leaves an empty string rather than
                                            // null.
                                            Pattern toPattern = Pattern.compile("(?i)\\bto\\b\\s+([^,|\\n]+)");
                                            Matcher toMatcher = toPattern.matcher(narrationText);
                                            RegexMatch toMatch = MatcherSupport.findMatch(toMatcher, 0, narrationText);
                                            String toGroup;
                                            String toName;
                                            if (toMatch != null && (toGroup = (String) CollectionUtils2.getOrNull(1, toMatch.groupValues())) != null) {
                                                toName = StringsKt.trim(toGroup).toString();
                                            } else {
                                                toName = null;
                                            }
                                            if (toName != null && !StringsKt.isBlank(toName)) {
                                                resolvedName = AllHistoryActivity.extractPartyName(toName);
                                                if (resolvedName != null) {
                                                    if (activity.isSelfAccount(resolvedName)) {
                                                        resolvedName = null;
                                                    }
                                                    if (resolvedName == null) {
                                                        resolvedName = "";
                                                    }
                                                } else {
                                                    resolvedName = "";
                                                }
                                            } else {
                                                resolvedName = "";
                                            }
                                        } else {
                                            resolvedName = "";
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // A blank result keeps the earlier counterparty value, which is the extracted
                    // id.
                    if (!StringsKt.isBlank(resolvedName)) {
                        counterparty = resolvedName;
                    }
                    // The phone tail is used only when both the name and the id are blank. If that
                    // is blank too, a fixed wallet credit or debit label is used.
                    if (StringsKt.isBlank(counterparty)) {
                        String partyPhone = AllHistoryActivity.emptyIfMissing(record.partyPhone);
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < partyPhone.length(); i++) {
                            char charAt = partyPhone.charAt(i);
                            if (Character.isDigit(charAt)) {
                                sb.append(charAt);
                            }
                        }
                        counterparty = StringsKt.takeLast(sb.toString(), 10);
                    }
                    if (StringsKt.isBlank(counterparty)) {
                        counterparty = credit ? "Nova Group • Wallet Credit" : "Nova Group • Wallet Debit";
                    }
                }
                String statusText;
                // Admin approval forces APPROVED. Otherwise the normalised status is kept, and
                // only a SUCCESS is refined from the narration: approval phrases give APPROVED,
                // "pending" gives PENDING, and "fail" gives FAILED.
                if (!adminApproved) {
                    statusText = AllHistoryActivity.normalizeStatus(status);
                    if (statusText.equals("SUCCESS")) {
                        Locale locale = Locale.US;
                        String narrationLower = CodeHelpers.toLowerCaseWith(locale, narration, locale);
                        if (!StringUtils.containsText("request approved", narrationLower) && !StringUtils.containsText("balance approved", narrationLower)
                                && !StringUtils.containsText("load balance approved", narrationLower)) {
                            if (StringUtils.containsText("pending", narrationLower)) {
                                statusText = "PENDING";
                            } else if (!StringUtils.containsText("fail", narrationLower) && !StringUtils.containsText("failed", narrationLower)) {
                                statusText = "SUCCESS";
                            } else {
                                statusText = "FAILED";
                            }
                        } else {
                            statusText = "APPROVED";
                        }
                    }
                } else {
                    statusText = "APPROVED";
                }
                // Receipt sides follow the direction. On a credit the user is the receiver and the
                // source is the gateway, the admin, or the counterparty with its id. On a debit
                // the user pays the counterparty.
                String receiptTo;
                if (credit) {
                    receiptTo = CodeHelpers.concatThree(profileName, " | ", walletId);
                } else {
                    receiptTo = CodeHelpers.concatThree(counterparty, " | ", shownTransactionId);
                }
                String receiptFrom = credit
                        ? onlineDeposit ? "Online Payment Gateway | -"
                        : adminApproved ? "Nova Wallet Admin | -" : CodeHelpers.concatThree(counterparty, " | ", shownTransactionId)
                        : CodeHelpers.concatThree(profileName, " | ", walletId);
                String receiptFromName = credit ? onlineDeposit ? "Online Payment Gateway" : adminApproved ? "Nova Wallet Admin" : counterparty : profileName;
                // A wallet id is shown on the sender side only for an ordinary credit, where it is
                // the counterparty's id. Gateway and admin credits show "-".
                String receiptFromWalletId = credit ? !adminApproved && !onlineDeposit ? shownTransactionId : "-" : walletId;
                // Title and avatar use the same order of precedence: online deposit, then admin
                // approval, then the resolved counterparty.
                String itemTitle = onlineDeposit ? "Online Deposit" : adminApproved ? "Balance Request" : counterparty;
                String avatarName = onlineDeposit ? "Online Deposit" : adminApproved ? "Nova Wallet Admin" : counterparty;
                // Only ordinary rows carry the record's subtitle. Gateway and admin rows get an
                // empty one.
                String subtitle = !adminApproved && !onlineDeposit ? AllHistoryActivity.emptyIfMissing(record.subtitle) : "";
                // Gateway and admin rows get fixed icon resources; ordinary rows pass 0.
                int iconRes = onlineDeposit ? 2131231254 : adminApproved ? 2131231260 : 0;
                String dateText = DateParser.normalizeDate(dateTime);
                // The signed amount is negative for debits and built from the clamped paise, so it
                // is never positive on a debit.
                long signedAmount = credit ? amountPaise : -amountPaise;
                // Credits and debits get one fixed colour each, while the status colour comes from
                // statusColor.
                int amountColor = credit ? Color.parseColor("#047857") : Color.parseColor("#B91C1C");
                int statusColor = AllHistoryActivity.statusColor(statusText);
                String itemTxnId = AllHistoryActivity.emptyIfMissing(txnId);
                String note;
                // Gateway and admin rows get fixed notes. Ordinary rows show their narration
                // unless it is blank or looks generated, in which case "-" is shown.
                if (onlineDeposit) {
                    note = "Wallet balance added securely through the online payment gateway.";
                } else if (adminApproved) {
                    note = "Balance request approved by admin.";
                } else {
                    note = AllHistoryActivity.emptyIfMissing(narration);
                    if (!StringsKt.isBlank(note)) {
                        Locale locale = Locale.US;
                        String noteLower = CodeHelpers.toLowerCaseWith(locale, note, locale);
                        // Auto-generated transfer narrations are not shown as notes
                        if (StringUtils.containsText("has sent", noteLower) || StringUtils.containsText("has received", noteLower)
                                || StringUtils.containsText("wallet transfer", noteLower) || StringUtils.containsText("transfer id", noteLower)
                                || StringUtils.containsText("txn id", noteLower) || StringUtils.containsText("ref id", noteLower)
                                || StringUtils.containsText("debited", noteLower) || StringUtils.containsText("credited", noteLower)) {
                            note = "-";
                        }
                    } else {
                        note = "-";
                    }
                }
                String receiptNarration = AllHistoryActivity.emptyIfMissing(narration);
                // The record's responseCode is carried as the receipt's location label, next to
                // its latitude and longitude.
                String locationLabel = AllHistoryActivity.emptyIfMissing(record.responseCode);
                Double latitude = record.latitude;
                Double longitude = record.longitude;
                String receiptDateTime = DateParser.normalizeDate(dateTime);
                String receiptTitle;
                // Receipt titles depend on the row kind and the final status. PROCESSING is
                // handled only for online deposits, and other rows fall through to their default
                // title.
                if (onlineDeposit) {
                    String depositTitle = "Online Deposit Successful";
                    switch (statusText) {
                        case "PENDING":
                        case "PROCESSING":
                            depositTitle = "Online Deposit Processing";
                            break;
                        case "FAILED":
                            depositTitle = "Online Deposit Failed";
                            break;
                    }
                    receiptTitle = depositTitle;
                } else if (adminApproved) {
                    receiptTitle = "Balance Request Approved";
                } else if (credit) {
                    String receivedTitle = "Money Received";
                    switch (statusText) {
                        case "PENDING":
                            receivedTitle = "Money Received Pending";
                            break;
                        case "APPROVED":
                            receivedTitle = "Balance Request Approved";
                            break;
                        case "FAILED":
                            receivedTitle = "Money Receive Failed";
                            break;
                    }
                    receiptTitle = receivedTitle;
                } else {
                    receiptTitle = Intrinsics.areEqual(statusText, "PENDING") ? "Transaction Pending"
                            : Intrinsics.areEqual(statusText, "FAILED") ? "Transaction Failed" : "Transaction Successful";
                }
                // A parsed date above 0 is used as the sort time. Otherwise the time comes from
                // the txn id or a fixed fallback.
                long sortTime = AllHistoryActivity.parseTimestamp(dateTime);
                if (sortTime <= 0L) {
                    // Use a 10-13 digit epoch embedded in the transaction id, if any
                    String trimmedTxnId = StringsKt.trim(txnId).toString();
                    long embeddedMillis;
                    if (!StringsKt.isBlank(trimmedTxnId)) {
                        // Finds runs of 10 to 13 digits. Ten-digit values are treated as seconds
                        // and multiplied by 1000, so "1700000000" becomes 1700000000000, while 11
                        // to 13 digits are taken as milliseconds. The first value at or above the
                        // cutoff 946684800000 is accepted; if none is, the result is 0.
                        Sequence digitMatches = RegexCompiler.findAll(new RegexCompiler("\\d{10,13}"), trimmedTxnId);
                        ActionDispatcher matchValue = new ActionDispatcher(6);
                        Iterator digitRuns = SequencesKt.toList(SequencesKt.map(digitMatches, matchValue)).iterator();
                        while (true) {
                            if (!digitRuns.hasNext()) {
                                embeddedMillis = 0L;
                                break;
                            }
                            String digits = (String) digitRuns.next();
                            Long parsed = NumberParser2.parseLong(digits);
                            if (parsed != null) {
                                embeddedMillis = parsed;
                                if (embeddedMillis > 0L) {
                                    if (digits.length() <= 10) {
                                        embeddedMillis *= 1000L;
                                    }
                                    if (embeddedMillis >= 946684800000L) {
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        embeddedMillis = 0L;
                    }
                    // With no embedded time, the cutoff minus the index gives each such record a
                    // distinct value. Later records get smaller values, so these records stay in a
                    // fixed order relative to each other.
                    sortTime = embeddedMillis > 0L ? embeddedMillis : 946684800000L - index;
                }
                long epochMillis = record.epochMillis;
                Long storedMillis = epochMillis;
                // A stored epoch of 0 or less is ignored, and the sequence value is then taken
                // from the trailing number of the txn id.
                if (epochMillis <= 0L) {
                    storedMillis = null;
                }
                long sequenceTime = storedMillis != null ? storedMillis.longValue() : AllHistoryActivity.parseTrailingNumber(txnId);
                // Builds a WALLET row. The service-only fields in the middle are null, and the
                // payment-source label goes in the last field before the trailing constants.
                walletItems.add(new UiHistoryItem("WALLET", itemTitle, avatarName, subtitle, iconRes, dateText, amountText, signedAmount,
                        amountColor, statusText, statusColor, itemTxnId, statusText, amountPaise, receiptTo, receiptFrom, receiptFromName,
                        receiptFromWalletId, note, receiptNarration, locationLabel, latitude, longitude, receiptDateTime, receiptTitle,
                        sortTime, sequenceTime, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, paymentSource, -268435456, 4095));
                index = nextIndex;
            }
            // The profile name and wallet id are read again with the same fallbacks as above.
            // Service receipts use them as the paying side.
            TokenStore profileStore = activity.sessionPrefs;
            if (profileStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sessionPrefs");
                throw null;
            }
            String ownerName = profileStore.getString("profile_name");
            if (ownerName == null) {
                ownerName = "";
            }
            if (StringsKt.isBlank(ownerName)) {
                ownerName = "Nova User";
            }
            WalletPrefs walletStore = activity.dataStore;
            if (walletStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletPrefs");
                throw null;
            }
            String ownerWalletId = walletStore.getOrCreateWalletId();
            if (StringsKt.isBlank(ownerWalletId)) {
                ownerWalletId = "-";
            }
            ArrayList serviceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceEntries, 10));
            // Every biller record becomes one SERVICE row. These are always debits, shown with a
            // "- " prefix and a negative signed amount.
            for (RawBiller biller : (Iterable<RawBiller>) serviceEntries) {
                String rawStatus = biller.status;
                long dateMillis = biller.dateMillis;
                String operatorName = biller.operatorName;
                String serviceType = biller.serviceType;
                long amount = biller.amountPaise;
                String serviceTitle = biller.title;
                String statusText = AllHistoryActivity.normalizeStatus(rawStatus);
                String remark = StringsKt.trim(biller.account).toString();
                // A mobile recharge is titled "<operator> Mobile Recharge", for example "Alpha
                // Mobile Recharge". With no operator it falls back to the record title or a fixed
                // label. Other services use the record title unchanged.
                boolean mobileRecharge = Intrinsics.areEqual(serviceType, "mobile_recharge");
                String itemTitle;
                if (mobileRecharge) {
                    if (!StringsKt.isBlank(operatorName)) {
                        itemTitle = operatorName.concat(" Mobile Recharge");
                    } else {
                        itemTitle = StringsKt.isBlank(serviceTitle) ? "Mobile Recharge" : serviceTitle;
                    }
                } else {
                    StringsKt.isBlank(remark);
                    itemTitle = serviceTitle;
                }
                // The avatar label falls back to "Service" when the title is blank.
                String serviceLabel = StringsKt.isBlank(serviceTitle) ? "Service" : serviceTitle;
                // A blank service type is replaced by the title only for the icon lookup. The row
                // itself still stores the original biller.serviceType.
                if (StringsKt.isBlank(serviceType)) {
                    serviceType = serviceTitle;
                }
                int iconRes = AllHistoryActivity.iconResFor(serviceType);
                String dateText = DateParser.formatTimestamp(dateMillis);
                String amountText = "- ".concat(AllHistoryActivity.formatRupees(amount));
                // A negative amount is clamped to 0 in the signed and receipt amounts. The display
                // text is formatted from the unclamped amount.
                long signedAmount = -(amount < 0L ? 0L : amount);
                int amountColor = Color.parseColor("#B91C1C");
                int statusColor = AllHistoryActivity.statusColor(statusText);
                String reference = biller.localRef;
                long receiptAmount = amount < 0L ? 0L : amount;
                String receiptTo = serviceTitle;
                // The account is added to the receiving side only when it is non-blank, as
                // "<title> | <account>".
                if (!StringsKt.isBlank(remark)) {
                    receiptTo = CodeHelpers.concatThree(serviceTitle, " | ", remark);
                }
                String receiptFrom = CodeHelpers.concatThree(ownerName, " | ", ownerWalletId);
                String note = mobileRecharge ? "Mobile recharge" : "Service payment";
                String receiptDateTime = DateParser.formatTimestamp(dateMillis);
                String receiptTitle;
                if (mobileRecharge) {
                    String rechargeTitle = "Mobile Recharge Successful";
                    switch (statusText) {
                        case "PENDING":
                        case "PROCESSING":
                            rechargeTitle = "Mobile Recharge Processing";
                            break;
                        case "FAILED":
                            rechargeTitle = "Mobile Recharge Failed";
                            break;
                    }
                    receiptTitle = rechargeTitle;
                } else {
                    String paymentTitle = "Service Payment Successful";
                    switch (statusText) {
                        case "PENDING":
                        case "PROCESSING":
                            paymentTitle = "Service Payment Processing";
                            break;
                        case "FAILED":
                            paymentTitle = "Service Payment Failed";
                            break;
                    }
                    receiptTitle = paymentTitle;
                }
                // A service row uses dateMillis as both its sort time and its sequence value, and
                // passes every biller detail field on to the receipt.
                serviceItems.add(new UiHistoryItem("SERVICE", itemTitle, serviceLabel, "", iconRes, dateText, amountText, signedAmount,
                        amountColor, statusText, statusColor, reference, statusText, receiptAmount, receiptTo, receiptFrom, ownerName,
                        ownerWalletId, note, "", "", null, null, receiptDateTime, receiptTitle, biller.dateMillis, biller.dateMillis,
                        biller.serviceType, biller.operatorName, biller.operatorCode, biller.circleName, biller.circleCode,
                        biller.planTitle, biller.operatorRef, biller.backendOrderId, biller.account, biller.customerName,
                        biller.billNumber, biller.dueDate, biller.statusMessage, biller.providerTxnId, biller.responseCode,
                        biller.extra, null, 0, 4096));
            }
            // Linking runs only when both lists have rows. Otherwise the service rows are kept as
            // they are.
            if (!serviceItems.isEmpty() && !walletItems.isEmpty()) {
                // Link each service payment to the matching wallet debit closest in time
                ArrayList mergedServiceItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(serviceItems, 10));
                for (Object serviceEntry : serviceItems) {
                    UiHistoryItem item = (UiHistoryItem) serviceEntry;
                    // The four chained filters decide which wallet rows can match this service
                    // row. Among those, the smallest absolute sortTime gap wins. On a tie the
                    // earlier row in walletItems order is kept, because only a strictly smaller
                    // gap replaces it.
                    Sequence candidates = SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(SequencesKt.filter(
                            CollectionsKt.asSequence(walletItems), new ActionDispatcher(5)), new AfterTransition(item, 0)),
                            new AfterTransition(item, 1)), new AfterTransition(activity, item));
                    Iterator candidateIterator = candidates.iterator();
                    Object closest;
                    if (!candidateIterator.hasNext()) {
                        closest = null;
                    } else {
                        closest = candidateIterator.next();
                        if (candidateIterator.hasNext()) {
                            long closestGap = Math.abs(((UiHistoryItem) closest).sortTime - item.sortTime);
                            do {
                                Object candidate = candidateIterator.next();
                                long gap = Math.abs(((UiHistoryItem) candidate).sortTime - item.sortTime);
                                if (closestGap > gap) {
                                    closestGap = gap;
                                    closest = candidate;
                                }
                            } while (candidateIterator.hasNext());
                        }
                    }
                    UiHistoryItem match = (UiHistoryItem) closest;
                    if (match != null) {
                        // A matched row takes the wallet row's txn id when that id is non-blank,
                        // and the larger of the two sequence values. Every other field is copied
                        // from the service row, and the wallet row itself stays in walletItems.
                        String mergedTxnId = AllHistoryActivity.emptyIfMissing(match.txnId);
                        if (StringsKt.isBlank(mergedTxnId)) {
                            mergedTxnId = item.txnId;
                        }
                        long maxSequence = Math.max(item.sortSequence, match.sortSequence);
                        item = new UiHistoryItem(item.category, item.title, item.avatarName, item.avatarRemoteUrl, item.avatarLocalUri,
                                item.avatarFallbackIconRes, item.dateText, item.amountText, item.signedAmountPaise, item.amountColor,
                                item.statusText, item.statusColor, mergedTxnId, item.receiptStatus, item.receiptAmountPaise,
                                item.receiptTo, item.receiptFrom, item.receiptFromName, item.receiptFromWalletId, item.receiptNote,
                                item.receiptNarration, item.receiptLocationLabel, item.receiptLocationLat, item.receiptLocationLng,
                                item.receiptDateTime, item.receiptTitle, item.sortTime, maxSequence, item.serviceId, item.operatorName,
                                item.operatorCode, item.circleName, item.circleCode, item.planTitle, item.operatorRef,
                                item.backendOrderId, item.accountLabel, item.customerName, item.billNumber, item.dueDate,
                                item.statusMessage, item.providerTxnId, item.responseCode, item.providerLogoUrl, item.receiptPaymentSource);
                    }
                    mergedServiceItems.add(item);
                }
                serviceItems = mergedServiceItems;
            }
            // Wallet rows come before service rows in the input to dedupeTransactions, and the
            // result is sorted with the activity's comparator. The sorted list replaces
            // activity.allTransactions before the summary is computed from it.
            List allTransactions = activity.allTransactions = CollectionsKt.sortedWith(
                    activity.dedupeTransactions(CollectionUtils2.plus(walletItems, serviceItems)), activity.buildSortComparator());
            activity.title = title;
            WalletHubClient hubClient = WalletHubClient.INSTANCE;
            // Calendar fields 5, 11, 12, 13 and 14 are DAY_OF_MONTH, HOUR_OF_DAY, MINUTE, SECOND
            // and MILLISECOND, so this is local midnight on the first of the current month. Adding
            // one MONTH (field 2) gives the exclusive end, so the range is half-open.
            Calendar monthStart = (Calendar) Calendar.getInstance().clone();
            monthStart.set(5, 1);
            monthStart.set(11, 0);
            monthStart.set(12, 0);
            monthStart.set(13, 0);
            monthStart.set(14, 0);
            Calendar monthEnd = (Calendar) monthStart.clone();
            monthEnd.add(2, 1);
            ArrayList monthItems = new ArrayList<>();
            // Rows are tested with effectiveTime rather than sortTime, so rows without a date can
            // still fall into the month through that method.
            for (Object entry : allTransactions) {
                long time = AllHistoryActivity.effectiveTime((UiHistoryItem) entry);
                if (time >= monthStart.getTimeInMillis() && time < monthEnd.getTimeInMillis()) {
                    monthItems.add(entry);
                }
            }
            ArrayList completedItems = new ArrayList<>();
            for (Object entry : monthItems) {
                String itemStatus = ((UiHistoryItem) entry).statusText;
                // Only these statuses count toward the totals, compared after trimming and
                // upper-casing with Locale.ROOT. Pending, processing and failed rows are left out.
                Set completedStatuses = SetsKt.setOf(new String[]{"SUCCESS", "SUCCESSFUL", "COMPLETED", "APPROVED", "RECEIVED", "PAID"});
                String normalizedStatus = StringsKt.trim(itemStatus).toString().toUpperCase(Locale.ROOT);
                if (completedStatuses.contains(normalizedStatus)) {
                    completedItems.add(entry);
                }
            }
            // Credits add up the positive signed amounts and debits add up the negated negative
            // ones. For example, completed rows of +50000, -12000 and 0 give a credit total of
            // 50000 and a debit total of 12000 paise.
            long creditTotal = 0L;
            for (Object entry : completedItems) {
                long value = ((UiHistoryItem) entry).signedAmountPaise;
                if (value < 0L) {
                    value = 0L;
                }
                creditTotal += value;
            }
            long debitTotal = 0L;
            for (Object entry : completedItems) {
                long value = -((UiHistoryItem) entry).signedAmountPaise;
                if (value < 0L) {
                    value = 0L;
                }
                debitTotal += value;
            }
            HistoryBinding monthBinding = activity.binding;
            if (monthBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView monthLabel = monthBinding.monthLabel;
            // The label shows the month name and year in English (India) in upper case, then goes
            // through translate. The untranslated text is kept when there is no app context or
            // translate returns null.
            String monthText = new SimpleDateFormat("MMMM yyyy", new Locale("en", "IN")).format(monthStart.getTime());
            String monthUpper = monthText.toUpperCase(new Locale("en", "IN"));
            Context monthContext = WalletHubClient.appContext;
            if (monthContext != null) {
                String translated = hubClient.translate(monthContext, monthUpper);
                if (translated != null) {
                    monthUpper = translated;
                }
            }
            monthLabel.setText(monthUpper);
            HistoryBinding creditBinding = activity.binding;
            if (creditBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView creditView = creditBinding.creditTotal;
            // Credit and debit totals are formatted in rupees from paise, then translated the same
            // way as the month label.
            String creditText = AllHistoryActivity.formatRupees(creditTotal);
            Context creditContext = WalletHubClient.appContext;
            if (creditContext != null) {
                String translated = hubClient.translate(creditContext, creditText);
                if (translated != null) {
                    creditText = translated;
                }
            }
            creditView.setText(creditText);
            HistoryBinding debitBinding = activity.binding;
            if (debitBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView debitView = debitBinding.debitTotal;
            String debitText = AllHistoryActivity.formatRupees(debitTotal);
            Context debitContext = WalletHubClient.appContext;
            if (debitContext != null) {
                String translated = hubClient.translate(debitContext, debitText);
                if (translated != null) {
                    debitText = translated;
                }
            }
            debitView.setText(debitText);
            // Filters are reapplied only after the rows and summary are refreshed, so the shown
            // list comes from the new allTransactions.
            activity.applyFilters();
        }
        // From here on the code runs on both paths, including a failure that kept cached rows.
        HistoryBinding contentBinding = activity.binding;
        if (contentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // 0 is View.VISIBLE; the content is shown even when the list is empty.
        contentBinding.contentView.setVisibility(0);
        if (fadeIn) {
            HistoryBinding fadeBinding = activity.binding;
            if (fadeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Alpha is set to 0 first, so the 180 ms animation starts from fully transparent.
            fadeBinding.contentView.setAlpha(0.0f);
            HistoryBinding animateBinding = activity.binding;
            if (animateBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            animateBinding.contentView.animate().alpha(1.0f).setDuration(180L).start();
        }
        HistoryBinding refreshBinding = activity.binding;
        if (refreshBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Stops the pull-to-refresh spinner in every outcome.
        refreshBinding.refreshLayout.setRefreshing(false);
        HistoryBinding errorBinding = activity.binding;
        // On failure the message depends on whether rows are on screen: saved history if
        // allTransactions is non-empty, a load error otherwise. Tapping the text triggers a
        // HistoryClickListener.
        if (failed) {
            if (errorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView errorText = errorBinding.errorText;
            String message;
            if (!activity.allTransactions.isEmpty()) {
                message = "Showing saved history. Tap to retry.";
            } else {
                message = "Could not load history. Tap to retry.";
            }
            Context context = WalletHubClient.appContext;
            if (context != null) {
                String translated = WalletHubClient.INSTANCE.translate(context, message);
                if (translated != null) {
                    message = translated;
                }
            }
            errorText.setText(message);
            HistoryBinding retryBinding = activity.binding;
            if (retryBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            retryBinding.errorText.setOnClickListener(new HistoryClickListener(activity, 3));
        } else {
            if (errorBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // On success the click listener is removed, so tapping stale error text does nothing.
            // The text itself is not changed here.
            errorBinding.errorText.setOnClickListener(null);
        }
        // Unit is returned to satisfy the Action contract; nothing reads a value from it.
        return Unit.INSTANCE;
    }
}
