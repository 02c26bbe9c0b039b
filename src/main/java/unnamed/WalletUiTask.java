/*
 * Runs one of several UI jobs chosen by kind, casting first and second to the objects that job
 * needs. Kinds 0 to 5 start the main screen, route a service id to its screen, fill wallet id and
 * balance labels, run a regex search, or apply a provider logo; every other kind handles the
 * result of a wallet fetch on a WalletActivity. That branch stores the balance, fills the profile
 * panel, settles locally saved pending balance requests against backend statuses and credits,
 * renders the merged history, and notifies about history entries not seen before. Shown strings go
 * through WalletHubClient.translate only when WalletHubClient.appContext is set, falling back to
 * the raw text. Each branch returns Unit.INSTANCE except kind 4, which returns the match result.
 */
package unnamed;

import talrotor.recharge.CreditCardHomeActivity;
import talrotor.recharge.ElectricityProviderActivity;
import talrotor.recharge.FastagHomeActivity;
import talrotor.recharge.MainActivity;
import talrotor.recharge.MobileRechargeActivity;
import talrotor.recharge.PaySecurelyActivity;
import talrotor.recharge.ServicePaymentActivity;
import talrotor.recharge.ServiceReceiptActivity;
import talrotor.recharge.WalletActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;

/**
 * A single deferred job: the constructor only stores its three values, and run() does all the
 * work, so the same instance can be run more than once.
 */
public final class WalletUiTask implements Task {
    /**
     * Selects the branch in run(); any value other than 0 to 5 falls through to the default
     * wallet-sync branch, not to an error.
     */
    public final int kind;
    /**
     * Its type depends on kind, and each branch casts it directly, so a value of the wrong type
     * throws ClassCastException when run() is called.
     */
    public final Object first;
    /**
     * Cast per branch like first; in the default branch it is the raw fetch result, either a
     * WalletSummary or a Failure wrapping the error.
     */
    public final Object second;

    public WalletUiTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0: {
                // The steps run in a fixed order: prepare the activity, schedule the 10L delay,
                // sync the push token, and only then invoke the supplied action, so the action
                // sees an already prepared activity.
                MainActivity activity = (MainActivity) first;
                Action task = (Action) second;
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                ActivityUtils.prepareActivity(activity);
                ActivityUtils.scheduleDelay(activity, 10L);
                PushTokenSync.INSTANCE.sync(activity, true);
                task.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Context context = (MainActivity) first;
                String serviceId = (String) second;
                int defaultFlags = MainActivity.DEFAULT_FLAGS;
                Intent intent;

                // The first three service ids are compared ignoring case, so "Mobile_Recharge"
                // also opens the mobile recharge screen.
                if (StringUtils2.equalsIgnoreCaseNullSafe(serviceId, "mobile_recharge")) {
                    intent = new Intent(context, MobileRechargeActivity.class);
                } else if (StringUtils2.equalsIgnoreCaseNullSafe(serviceId, "credit_card")) {
                    intent = new Intent(context, CreditCardHomeActivity.class);
                } else if (StringUtils2.equalsIgnoreCaseNullSafe(serviceId, "fastag")) {
                    intent = new Intent(context, FastagHomeActivity.class);
                } else {
                    // Service ids that open the biller provider picker rather than the generic
                    // payment screen.
                    Set<String> electricityTypes = SetsKt.setOf(
                            "electricity",
                            "dth",
                            "broadband",
                            "water",
                            "cylinder"
                    );
                    Locale locale = Locale.US;
                    locale.getClass();
                    // Lowercases with Locale.US so matching does not depend on the device
                    // language; for example "DTH" becomes "dth" and is found in the set, while
                    // "Gas" becomes "gas" and is not. The getClass() calls throw
                    // NullPointerException on a null value, so they act as null checks.
                    String normalizedService = serviceId.toLowerCase(locale);
                    normalizedService.getClass();

                    if (electricityTypes.contains(normalizedService)) {
                        Intent electricityIntent = new Intent(context, ElectricityProviderActivity.class);
                        String providerType = serviceId.toLowerCase(locale);
                        providerType.getClass();
                        // The provider screen receives the lowercased id, so "DTH" is passed as
                        // "dth".
                        intent = electricityIntent.putExtra("biller_service_id", providerType);
                        intent.getClass();
                    } else {
                        // Any other id goes to the generic payment screen with its original
                        // spelling, so "Gas" is passed as "Gas", unlike the lowercased provider
                        // ids.
                        intent = new Intent(context, ServicePaymentActivity.class)
                                .putExtra("service_id", serviceId);
                        intent.getClass();
                    }
                }

                // Exactly one of the four screens is started per call, chosen by the checks above
                // in order.
                context.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 2: {
                BalanceViews views = (BalanceViews) first;
                PaySecurelyActivity activity = (PaySecurelyActivity) second;
                int walletLabelRes = PaySecurelyActivity.initialFlag;
                WalletHubClient client = WalletHubClient.INSTANCE;

                TextView walletView = (TextView) views.walletIdView;
                // Uses the router's wallet id, created there if none exists yet, so the label is
                // never built from an absent id.
                String walletValue = "Wallet ID: ".concat(activity.router.getOrCreateWalletId());
                Context appContext = WalletHubClient.appContext;
                // Translation is tried only when the shared application context is set; without
                // it, or when translate returns null, the untranslated English text is shown.
                String walletText = appContext == null
                        ? walletValue
                        : client.translate(appContext, walletValue);
                if (walletText == null) {
                    walletText = walletValue;
                }
                walletView.setText(walletText);

                TextView balanceView = (TextView) views.balanceView;
                // Reads the router's current balance and formats it through formatAmount before
                // adding the prefix.
                String balanceValue = "Balance: ".concat(PaySecurelyActivity.formatAmount(activity.router.getBalance()));
                Context balanceContext = WalletHubClient.appContext;
                String balanceText = balanceContext == null
                        ? balanceValue
                        : client.translate(balanceContext, balanceValue);
                if (balanceText == null) {
                    balanceText = balanceValue;
                }
                balanceView.setText(balanceText);
                return Unit.INSTANCE;
            }
            case 3: {
                // Refreshes only the balance label, using the same build, translate and fallback
                // steps as the balance half of kind 2, but on a TextView passed in directly.
                TextView balanceView = (TextView) first;
                PaySecurelyActivity activity = (PaySecurelyActivity) second;

                String balanceValue = "Balance: ".concat(PaySecurelyActivity.formatAmount(activity.router.getBalance()));
                Context context = WalletHubClient.appContext;
                String balanceText = context == null
                        ? balanceValue
                        : WalletHubClient.INSTANCE.translate(context, balanceValue);
                if (balanceText == null) {
                    balanceText = balanceValue;
                }

                balanceView.setText(balanceText);
                return Unit.INSTANCE;
            }
            case 4: {
                RegexCompiler regexCompiler = (RegexCompiler) first;
                CharSequence input = (CharSequence) second;
                // Both getClass() calls throw NullPointerException on null, so a missing compiler
                // or input fails before the matcher is made.
                regexCompiler.getClass();
                input.getClass();
                Matcher matcher = regexCompiler.pattern.matcher(input);
                matcher.getClass();
                // Searches the whole input starting at index 0 and returns whatever findMatch
                // produces, which is the only non-Unit result of run().
                return MatcherSupport.findMatch(matcher, 0, input);
            }
            case 5: {
                ServiceReceiptActivity activity = (ServiceReceiptActivity) first;
                String logoUrl = (String) second;
                // Hands the logo URL to the receipt screen, which applies it to its provider logo.
                ServiceReceiptActivity.applyProviderLogo(activity, logoUrl);
                return Unit.INSTANCE;
            }
            default: {
                WalletActivity activity = (WalletActivity) first;
                Object result = second;
                // ============================================
                // WALLET HISTORY / BALANCE SYNC
                // ============================================
                EmptyList emptyList = EmptyList.INSTANCE;
                WalletHubClient client = WalletHubClient.INSTANCE;

                // Cleared before checking the outcome, so both a success and a failure end the
                // refreshing state.
                activity.refreshing = false;
                // A successful fetch carries a WalletSummary; a failure carries a Failure and
                // skips this block, going straight to the error handling below.
                if (!(result instanceof Failure)) {
                    WalletSummary summary = (WalletSummary) result;

                    // Converts rupees to whole paise by rounding, so a backend balance of 123.456
                    // is stored as 12346 and shown as 123.46 after dividing back by 100.0.
                    long currentBalance = Math.round(summary.details.balance * 100.0);
                    activity.walletPrefs.setBalance(currentBalance);
                    TextView balanceView = activity.binding.balanceText;
                    // The label is built from the rounded paise value, so it always matches what
                    // was just saved to walletPrefs.
                    String balanceValue = WalletActivity.formatRupees(currentBalance / 100.0);
                    Context context = WalletHubClient.appContext;
                    String balanceText = context == null
                            ? balanceValue
                            : client.translate(context, balanceValue);
                    if (balanceText == null) {
                        balanceText = balanceValue;
                    }
                    balanceView.setText(balanceText);
                    // The name takes the backend value when it is non-blank, otherwise the trimmed
                    // stored profile name, otherwise a fixed placeholder, so the name view is
                    // never left blank.
                    String safeName = activity.sessionPrefs.getString("profile_name");
                    if (safeName == null) {
                        safeName = "";
                    }
                    safeName = StringsKt.trim(safeName).toString();
                    String name = WalletActivity.cleanValue(summary.details.name);
                    if (!StringsKt.isBlank(name)) {
                        safeName = name;
                    }
                    if (StringsKt.isBlank(safeName)) {
                        safeName = "Acme User";
                    }

                    // Kept on the activity as well as shown, so other activity code can reuse the
                    // chosen name.
                    activity.displayName = safeName;
                    ((TextView) activity.binding.nameText).setText(safeName);

                    // The wallet id is overwritten by the backend value even when that value is
                    // blank, but it is persisted with the cleaned UPI value only when non-blank,
                    // so saved ids are not erased by an empty response.
                    String backendWalletId = WalletActivity.cleanValue(summary.details.walletId);
                    activity.walletId = backendWalletId;
                    if (!StringsKt.isBlank(backendWalletId)) {
                        WalletPrefs walletPrefs = activity.walletPrefs;

                        WalletPrefs.saveWalletIds(
                                walletPrefs,
                                activity.walletId,
                                WalletActivity.cleanValue(summary.details.upi)
                        );
                    }
                    TextView walletIdView = activity.binding.walletIdText;
                    // A blank wallet id is shown as "-" instead of an empty label.
                    String walletValue = StringsKt.isBlank(activity.walletId)
                            ? "-"
                            : activity.walletId;
                    Context walletContext = WalletHubClient.appContext;
                    String walletText = walletContext == null
                            ? walletValue
                            : client.translate(walletContext, walletValue);
                    if (walletText == null) {
                        walletText = walletValue;
                    }
                    walletIdView.setText(walletText);

                    // The stored phone and email are trimmed copies, with null read as empty, and
                    // serve as fallbacks for the backend values below.
                    String sessionPhone = activity.sessionPrefs.getString("profile_phone");
                    if (sessionPhone == null) {
                        sessionPhone = "";
                    }
                    sessionPhone = StringsKt.trim(sessionPhone).toString();
                    String sessionEmail = activity.sessionPrefs.getString("profile_email");
                    if (sessionEmail == null) {
                        sessionEmail = "";
                    }
                    String safeEmail = StringsKt.trim(sessionEmail).toString();
                    TextView phoneView = activity.binding.phoneText;
                    String backendPhone = WalletActivity.cleanValue(summary.details.phone);
                    // Prefers the backend phone; if it is blank the stored phone is used, and if
                    // that is blank too the label shows "-".
                    String phoneValue = !StringsKt.isBlank(backendPhone)
                            ? backendPhone
                            : sessionPhone;
                    String phoneText;
                    if (StringsKt.isBlank(phoneValue)) {
                        phoneValue = "-";
                    }
                    Context phoneContext = WalletHubClient.appContext;
                    phoneText = phoneContext == null
                            ? phoneValue
                            : client.translate(phoneContext, phoneValue);
                    if (phoneText == null) {
                        phoneText = phoneValue;
                    }
                    phoneView.setText(phoneText);

                    // Falls back to the pay address inside the payment URI when no UPI id is set.
                    String backendPayId = WalletActivity.cleanValue(summary.details.upi);
                    if (StringsKt.isBlank(backendPayId)) {
                        String statusText = StringsKt.trim(summary.details.paymentUri).toString();
                        if (!StringsKt.isBlank(statusText)) {
                            Object backendPayIdResult;
                            try {
                                Uri paymentUri1 = Uri.parse(statusText);
                                String queryPayId = paymentUri1.getQueryParameter("pa");
                                String fallbackPayId = queryPayId;
                                if (fallbackPayId == null) {
                                    String walletPayId = paymentUri1.getQueryParameter("upi");
                                    fallbackPayId = walletPayId;
                                    if (walletPayId == null) {
                                        String upiPayId = paymentUri1.getQueryParameter("vpa");
                                        fallbackPayId = upiPayId;
                                        if (upiPayId == null) {
                                            fallbackPayId = "";
                                        }
                                    }
                                }
                                backendPayIdResult = fallbackPayId;
                            } catch (Throwable throwable) {
                                // A parse error is kept as a Failure rather than thrown, and is
                                // then treated the same as an empty address.
                                backendPayIdResult = new Failure(throwable);
                            }
                            Object extractedPayId = backendPayIdResult;
                            if (extractedPayId instanceof Failure) {
                                extractedPayId = "";
                            }
                            String safePayId = StringsKt.trim((String) extractedPayId).toString();
                            String safeBackendPayId = null;
                            // Only a value containing "@" is accepted as a payment address;
                            // "pa=12345" is dropped and leaves the address empty.
                            if (StringsKt.contains(safePayId, "@", false)) {
                                safeBackendPayId = safePayId;
                            }
                            if (safeBackendPayId == null) {
                                safeBackendPayId = "";
                            }
                            backendPayId = safeBackendPayId;
                        } else {
                            backendPayId = "";
                        }
                    }
                    // When no payment address was found, the stored email is shown in its place.
                    String payId = !StringsKt.isBlank(backendPayId)
                            ? backendPayId
                            : safeEmail;

                    // Read but not shown in the profile panel
                    String memo = WalletActivity.cleanValue(summary.details.memo);
                    String note = WalletActivity.cleanValue(summary.details.note);
                    String category = WalletActivity.cleanValue(summary.details.category);
                    String status = WalletActivity.cleanValue(summary.details.status);
                    String label = WalletActivity.cleanValue(summary.details.label);
                    String paymentUri = WalletActivity.cleanValue(summary.details.paymentUri);

                    // Stored on the activity because the QR step further down reads it from there,
                    // not from this local.
                    activity.paymentUri = paymentUri;
                    TextView payIdView = activity.binding.emailText;
                    String payIdValue = StringsKt.isBlank(payId)
                            ? "-"
                            : payId;
                    String payIdText;
                    Context payIdContext = WalletHubClient.appContext;
                    payIdText = payIdContext == null
                            ? payIdValue
                            : client.translate(payIdContext, payIdValue);
                    if (payIdText == null) {
                        payIdText = payIdValue;
                    }
                    payIdView.setText(payIdText);
                    List<StatusRecord> backendRequests = summary.requests;
                    List<TransactionRecord> backendHistory = summary.transactions;

                    // Pending balance requests saved on the device; each is settled against the
                    // backend requests and credits fetched in this summary.
                    List<PendingGroup> pendingGroups = activity.loadPendingRequests();

                    // With no pending requests saved, the whole matching step is skipped and
                    // nothing is written back.
                    if (!pendingGroups.isEmpty()) {
                        // Shared across all groups, so one credit can approve at most one pending
                        // request even when several have the same amount.
                        Set<String> consumedFingerprints = new LinkedHashSet();
                        // Buckets backend requests by amount key, keeping their original order
                        // within each bucket, so each group looks up only requests for its own
                        // amount.
                        Map<Long, List<StatusRecord>> requestsByAmount = new LinkedHashMap();
                        Iterator it = backendRequests.iterator();

                        while (it.hasNext()) {
                            StatusRecord request = (StatusRecord) it.next();
                            // Amount keys are whole paise, rounded to the nearest one. An
                            // unparsable amount keys as 0, and a negative one is
                            // clamped to 0. For example, 12.349 keys as 1235 and 10.5 keys as
                            // 1050, which must equal a pending group's amountPaise to pair with
                            // it.
                            long amountKey = Math.round(Math.max(0.0, (WalletActivity.parseAmount(request.amount) != null ? WalletActivity.parseAmount(request.amount) : 0.0)) * 100.0);
                            // Requests with equal rounded amounts share one list, so 10.50 and
                            // 10.5 both land under key 1050.
                            List<StatusRecord> bucket = requestsByAmount.get(amountKey);
                            if (bucket == null) {
                                bucket = new java.util.ArrayList();
                                requestsByAmount.put(amountKey, bucket);
                            }
                            bucket.add(request);
                        }

                        java.util.ArrayList nextPendingGroups = new java.util.ArrayList();
                        Iterator it2 = pendingGroups.iterator();

                        while (it2.hasNext()) {
                            PendingGroup pendingGroup = (PendingGroup) it2.next();
                            long amountKey = pendingGroup.amountPaise;
                            // A group whose amount has no backend request gets an empty list, so
                            // it is not kept waiting by status and goes on to credit matching.
                            List requestGroup = ((List) requestsByAmount.get(amountKey)) != null ? (List) requestsByAmount.get(amountKey) : emptyList;

                            // ============================================
                            // SUCCESS / REJECTION SYNC
                            // ============================================
                            // A blank or pending status keeps the request waiting.
                            boolean stillPending = false;
                            Iterator it3 = ((Iterable) requestGroup).iterator();

                            while (it3.hasNext()) {
                                StatusRecord groupRequest = (StatusRecord) it3.next();

                                String status1 = StringsKt.trim(groupRequest.status).toString();
                                Locale locale = Locale.US;
                                // Trimmed and lowercased with Locale.US, so " Pending " and
                                // "PENDING" both count as pending.
                                String statusValue = CodeHelpers.toLowerCaseWith(locale, status1, locale);

                                if (StringsKt.isBlank(statusValue)) {
                                    stillPending = true;
                                    break;
                                }
                                Set<String> pendingStatuses = SetsKt.setOf(
                                        "pending",
                                        "processing",
                                        "inprocess",
                                        "in_process",
                                        "review",
                                        "hold",
                                        "initiated"
                                );

                                if (pendingStatuses.contains(statusValue)) {
                                    stillPending = true;
                                    break;
                                }
                            }

                            // A group still waiting is carried forward unchanged and skips credit
                            // matching entirely.
                            if (stillPending) {
                                nextPendingGroups.add(pendingGroup);
                                continue;
                            }

                            // Only transactions classified as CREDIT can approve a request; the
                            // list is rebuilt from the full history for every group.
                            List<TransactionRecord> creditTransactions = new java.util.ArrayList();
                            Iterator it4 = backendHistory.iterator();

                            while (it4.hasNext()) {
                                TransactionRecord transaction = (TransactionRecord) it4.next();
                                if (WalletActivity.classifyDirection(transaction).equals("CREDIT")) {
                                    creditTransactions.add(transaction);
                                }
                            }

                            // Credits are filtered to the group's amount using the same rounded
                            // paise key as the requests.
                            List<TransactionRecord> sameAmountCredits = new java.util.ArrayList();
                            Iterator it5 = creditTransactions.iterator();

                            while (it5.hasNext()) {
                                TransactionRecord transaction = (TransactionRecord) it5.next();
                                long transactionAmountKey = Math.round(Math.max(0.0, (WalletActivity.parseAmount(transaction.amount) != null ? WalletActivity.parseAmount(transaction.amount) : 0.0)) * 100.0);
                                // A credit matches only if its rounded paise key equals the
                                // group's amountPaise exactly, so a 500.004 credit keys as 50000
                                // and matches a 500.00 request.
                                if (transactionAmountKey == amountKey) {
                                    sameAmountCredits.add(transaction);
                                }
                            }

                            List<TransactionRecord> unusedCredits = new java.util.ArrayList();
                            Iterator it6 = sameAmountCredits.iterator();

                            while (it6.hasNext()) {
                                TransactionRecord transaction = (TransactionRecord) it6.next();
                                // Credits already used by an earlier group in this pass are
                                // skipped here.
                                if (!consumedFingerprints.contains(WalletActivity.fingerprintOf(transaction))) {
                                    unusedCredits.add(transaction);
                                }
                            }

                            List<TransactionRecord> matchingCredits = new java.util.ArrayList();
                            Iterator it7 = unusedCredits.iterator();

                            // Dated credits must be no more than two minutes older than the request;
                            // undated ones must look like a wallet load.
                            while (it7.hasNext()) {
                                TransactionRecord transaction = (TransactionRecord) it7.next();
                                // A non-positive parsed date means the date is missing or
                                // unreadable, which sends the credit to the description check
                                // instead of the time check.
                                long transactionDate = DateParser.parseDate(transaction.createdAt);

                                if (transactionDate <= 0L) {
                                    String description = transaction.description;
                                    Locale locale = Locale.US;
                                    description = CodeHelpers.toLowerCaseWith(locale, description, locale);

                                    // The lowercased description must contain "load", "add" or
                                    // "deposit"; "Wallet load" passes, while "Refund" is skipped.
                                    if (!StringsKt.contains(description, "load", false)
                                            && !StringsKt.contains(description, "add", false)
                                            && !StringsKt.contains(description, "deposit", false)) {
                                        continue;
                                    }
                                } else if (transactionDate + 120000L < pendingGroup.referenceTime) {
                                    continue;
                                }
                                matchingCredits.add(transaction);
                            }

                            // Sorts the matching credits with TimestampComparator and takes the
                            // first, or null when none matched.
                            List<TransactionRecord> newestMatchingCredits = CollectionsKt.sortedWith(matchingCredits, new TimestampComparator(activity, 3));
                            TransactionRecord matchingCredit = (TransactionRecord) CollectionsKt.firstOrNull(newestMatchingCredits);

                            TransactionRecord approvedCredit;
                            if (matchingCredit == null) {
                                approvedCredit = null;
                            } else {
                                approvedCredit = matchingCredit;
                                // Marks the chosen credit as consumed immediately, so the
                                // following groups cannot claim it.
                                consumedFingerprints.add(WalletActivity.fingerprintOf(approvedCredit));
                            }

                            if (approvedCredit != null) {
                                String approvedFingerprint = WalletActivity.fingerprintOf(approvedCredit);
                                // Saves the approval and adds the fingerprint to seenKeys; the
                                // notification pass below removes it from seenKeys without
                                // notifying, so this credit is not announced twice.
                                activity.saveApprovedFingerprint(approvedFingerprint);
                                activity.saveApprovedTxnId(approvedCredit.txnId);
                                activity.seenKeys.add(approvedFingerprint);
                                Double parsedAmount = WalletActivity.parseAmount(approvedCredit.amount);
                                // If the credit's amount cannot be parsed, the group's own amount
                                // is used, so key 50000 is announced as 500.0.
                                double creditAmount = parsedAmount != null ? parsedAmount : (double) amountKey / 100.0;

                                Object notificationLock = NotificationCenter.LOCK;
                                // An approved group is not added to nextPendingGroups, so it
                                // leaves the saved pending list.
                                NotificationCenter.postNotificationDefault(
                                        activity,
                                        "Balance Request Approved",
                                        "Balance request approved. " + WalletActivity.formatRupees(creditAmount) + " credited to your wallet.",
                                        "Wallet",
                                        true,
                                        64
                                );
                            } else {
                                // A request is dropped once any non-blank status says it was rejected.
                                boolean rejected = false;
                                Iterator it8 = ((Iterable) requestGroup).iterator();

                                while (it8.hasNext()) {
                                    StatusRecord request = (StatusRecord) it8.next();
                                    String amountStatus = StringsKt.trim(request.status).toString();
                                    Locale locale = Locale.US;
                                    amountStatus = CodeHelpers.toLowerCaseWith(locale, amountStatus, locale);

                                    // Blank statuses neither reject nor keep the group in this
                                    // scan.
                                    if (StringsKt.isBlank(amountStatus)) {
                                        continue;
                                    }
                                    Set<String> rejectedStatuses = SetsKt.setOf(
                                            "rejected",
                                            "reject",
                                            "failed",
                                            "cancelled",
                                            "canceled",
                                            "declined"
                                    );

                                    if (rejectedStatuses.contains(amountStatus)) {
                                        rejected = true;
                                        break;
                                    }
                                }

                                // With no matching credit and no rejection the request stays saved
                                // and is tried again on the next sync; a group with no backend
                                // request at all always ends up here.
                                if (!rejected) {
                                    nextPendingGroups.add(pendingGroup);
                                }
                            }
                        }
                        // Compares by list equality, so pending requests are rewritten only when
                        // at least one group was approved or rejected.
                        if (!nextPendingGroups.equals(pendingGroups)) {
                            activity.savePendingRequests(nextPendingGroups);
                        }
                    }
                    // The merged list drives both the rendered history and the notification pass
                    // below.
                    List<TransactionRecord> history = activity.mergeTransactions(backendHistory);
                    String paymentUriValue = activity.paymentUri;
                    boolean paymentUriBlank = StringsKt.isBlank(paymentUriValue);
                    WalletBinding watcherBinding = activity.binding;
                    // Builds a QR image from the stored payment URI, or clears the image when the
                    // URI is blank, so an old code is not left on screen.
                    if (!paymentUriBlank) {
                        ((ImageView) watcherBinding.qrImage).setImageBitmap(WalletActivity.buildQrBitmap(activity.paymentUri));
                    } else {
                        ((ImageView) watcherBinding.qrImage).setImageDrawable(null);
                    }
                    ((TextView) activity.binding.statusText).setText("");
                    ((TextView) activity.binding.statusText).setVisibility(8);
                    // The header is updated before the history is rendered.
                    activity.updateHeader();
                    activity.renderHistory(history);

                    // ============================================
                    // NOTIFICATION SYNC
                    // ============================================
                    Set emptySet = EmptySet.INSTANCE;
                    // Empty default returned when no fingerprints have been stored yet.
                    Set<String> NOTIFICATION_SYNC_MARKER = emptySet;

                    // An empty history leaves the notification state untouched, so the baseline is
                    // not marked done on an empty list.
                    if (!history.isEmpty()) {
                        String WALLET_NOTIFY_PREF_MARKER = "wallet_txn_notify";

                        // Private preferences file (mode 0) that holds the known fingerprints and
                        // the baseline flag.
                        SharedPreferences watcherNotifyPrefs = activity.getSharedPreferences(WALLET_NOTIFY_PREF_MARKER, 0);

                        Set<String> knownFingerprints = watcherNotifyPrefs.getStringSet("history_known_fingerprints", NOTIFICATION_SYNC_MARKER);
                        // Copied into a mutable set that keeps insertion order, which the trimming
                        // to the last 120 entries relies on.
                        Set<String> safeKnownFingerprints = knownFingerprints != null ? new LinkedHashSet(knownFingerprints) : new LinkedHashSet();

                        String WALLET_BASELINE_DONE_MARKER = "history_baseline_done";
                        // On the very first sync with history, every entry is recorded without
                        // notifying, so existing transactions do not all raise alerts at once.
                        boolean baselineAlreadyDone = watcherNotifyPrefs.getBoolean("history_baseline_done", false);

                        if (baselineAlreadyDone) {
                            List<TransactionRecord> historySortedOldFirst = history;
                            // Walks the history from its last element back to its first through
                            // previous(), so unseen entries are handled in that order.
                            ReverseListIterable observerSync = new ReverseListIterable(1, historySortedOldFirst);
                            boolean baselineChanged = false;
                            ListIteratorWrapper it9 = (ListIteratorWrapper) observerSync.iterator();

                            while (it9.listIterator.hasPrevious()) {
                                TransactionRecord record = (TransactionRecord) it9.listIterator.previous();
                                String fingerprint = WalletActivity.fingerprintOf(record);
                                String txnId = record.txnId;
                                String description = record.description;

                                // Any unseen fingerprint is recorded in every branch; pending
                                // entries and entries already announced through seenKeys are
                                // recorded without a notification.
                                if (!safeKnownFingerprints.contains(fingerprint)) {
                                    baselineChanged = true;
                                    if (WalletActivity.isPending(record)) {
                                        safeKnownFingerprints.add(fingerprint);
                                    } else if (activity.seenKeys.remove(fingerprint)) {
                                        safeKnownFingerprints.add(fingerprint);
                                    } else {
                                        safeKnownFingerprints.add(fingerprint);
                                        // Ids pulled from the description and transaction id, used
                                        // both to detect earlier notices and as keys for the posts
                                        // below.
                                        List<String> notificationKeys = FingerprintHelper.extractIds(description, txnId);

                                        if (!notificationKeys.isEmpty()) {
                                            boolean alreadyNotified = false;
                                            Iterator it10 = notificationKeys.iterator();

                                            while (it10.hasNext()) {
                                                String key = (String) it10.next();
                                                String safeKey;
                                                if (key != null) {
                                                    safeKey = StringsKt.trim(key).toString();
                                                } else {
                                                    safeKey = null;
                                                }
                                                if (safeKey == null) {
                                                    safeKey = "";
                                                }
                                                if (!StringsKt.isBlank(safeKey)) {
                                                    // Reads a separate preferences file of
                                                    // already-notified transaction ids; a hit on any
                                                    // non-blank key suppresses this entry's
                                                    // notification.
                                                    Set<String> notifiedKeys = activity.getSharedPreferences("wallet_txn_notice", 0).getStringSet("notified_txn_ids", emptySet);

                                                    if (notifiedKeys != null && notifiedKeys.contains(safeKey)) {
                                                        alreadyNotified = true;
                                                        break;
                                                    }
                                                }
                                            }
                                            if (alreadyNotified) {
                                                // Skips notification only; the fingerprint was
                                                // already added, so the entry is not reconsidered on
                                                // later syncs.
                                                continue;
                                            }
                                        }
                                        // When extractIds returns no keys, nothing is posted here
                                        // and the notification below is still shown.
                                        for (Object notificationKey : notificationKeys) {
                                            NotificationPoster.post(activity, (String) notificationKey);
                                        }

                                        // An unparsable amount is announced as 0.0.
                                        Double parsedAmount = WalletActivity.parseAmount(record.amount);
                                        double txnAmount;
                                        if (parsedAmount != null) {
                                            txnAmount = parsedAmount;
                                        } else {
                                            txnAmount = 0.0;
                                        }

                                        // An entry the activity treats as approved is saved as
                                        // approved and announced as an approved balance request
                                        // instead of a plain credit.
                                        if (activity.isApproved(record)) {
                                            activity.saveApprovedFingerprint(fingerprint);
                                            activity.saveApprovedTxnId(txnId);
                                            Object notificationLock = NotificationCenter.LOCK;
                                            NotificationCenter.postNotification(
                                                    activity,
                                                    "Balance Request Approved",
                                                    "Balance request approved. " + WalletActivity.formatRupees(txnAmount) + " credited to your wallet.",
                                                    "Transaction",
                                                    true,
                                                    true,
                                                    FingerprintHelper.buildKey(description, txnId)
                                            );
                                        } else {
                                            // CREDIT and DEBIT get fixed titles and amount
                                            // messages; any other direction shows the description,
                                            // or "Wallet updated" when it is blank.
                                            String direction = WalletActivity.classifyDirection(record);
                                            String title = direction.equals("CREDIT")
                                                    ? "Amount Received"
                                                    : direction.equals("DEBIT")
                                                    ? "Amount Debited"
                                                    : "Wallet Transaction Alert";

                                            String message = direction.equals("CREDIT")
                                                    ? WalletActivity.creditMessage(txnAmount, true)
                                                    : direction.equals("DEBIT")
                                                    ? WalletActivity.creditMessage(txnAmount, false)
                                                    : StringsKt.isBlank(description)
                                                    ? "Wallet updated"
                                                    : description;

                                            Object notificationLock = NotificationCenter.LOCK;
                                            NotificationCenter.postNotification(
                                                    activity,
                                                    title,
                                                    message,
                                                    "Transaction",
                                                    true,
                                                    direction.equals("CREDIT"),
                                                    FingerprintHelper.buildKey(description, txnId)
                                            );
                                        }
                                    }
                                }
                            }

                            // Writes only when new fingerprints were seen, keeping the last 120 in
                            // insertion order; with 118 known and 5 new, the 3 earliest stored are
                            // dropped.
                            if (baselineChanged) {
                                watcherNotifyPrefs.edit()
                                        .putStringSet(
                                                "history_known_fingerprints",
                                                CollectionsKt.toSet(CollectionUtils2.takeLast(120, CollectionsKt.toList(safeKnownFingerprints)))
                                        ).apply();
                            }
                        } else {
                            // Baseline path: fingerprints every history entry, sized to the
                            // history, without posting any notification.
                            List<String> fingerprintsToStore = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(history, 10));
                            Iterator it11 = history.iterator();

                            while (it11.hasNext()) {
                                TransactionRecord record = (TransactionRecord) it11.next();
                                fingerprintsToStore.add(WalletActivity.fingerprintOf(record));
                            }

                            CollectionsKt.addAll(safeKnownFingerprints, fingerprintsToStore);

                            // Sets the baseline flag together with the fingerprints in one apply,
                            // so later syncs only react to entries added after this point.
                            watcherNotifyPrefs.edit()
                                    .putBoolean(WALLET_BASELINE_DONE_MARKER, true)
                                    .putStringSet("history_known_fingerprints", CollectionsKt.toSet(CollectionUtils2.takeLast(120, CollectionsKt.toList(safeKnownFingerprints))))
                                    .apply();
                        }
                    }
                }
                // ============================================
                // WALLET ERROR HANDLER
                // ============================================
                Throwable balanceError = Result.exceptionOrNull(result);
                // Non-null only when the fetch failed, so exactly one of the success block and
                // this block does work.
                if (balanceError != null) {
                    // Merging with an empty list shows saved local history while the backend is
                    // unreachable.
                    List<TransactionRecord> history = activity.mergeTransactions(emptyList);
                    activity.updateProfileUi();
                    activity.renderHistory(history);
                    // Network failures get a status line and a short toast; any other failure gets
                    // a status line and an error snackbar.
                    boolean networkIssue = AnimationUtil.isNetworkError(balanceError);
                    WalletBinding syncErrorBinding = activity.binding;
                    if (networkIssue) {
                        TextView statusView = (TextView) syncErrorBinding.statusText;
                        Context context = WalletHubClient.appContext;
                        String statusValue = "Internet unavailable. Showing saved wallet data.";
                        String statusText = context == null
                                ? "Internet unavailable. Showing saved wallet data."
                                : client.translate(context, "Internet unavailable. Showing saved wallet data.");
                        if (statusText == null) {
                            statusText = statusValue;
                        }

                        statusView.setText(statusText);
                        String toastValue = "There is an internet issue. Your login is safe.";
                        Context toastContext = WalletHubClient.appContext;
                        String toastMessage = toastContext == null
                                ? "There is an internet issue. Your login is safe."
                                : client.translate(toastContext, "There is an internet issue. Your login is safe.");
                        if (toastMessage == null) {
                            toastMessage = toastValue;
                        }
                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, toastMessage, 0).show();
                    } else {
                        TextView statusView = (TextView) syncErrorBinding.statusText;
                        String statusValue = "Unable to sync wallet. Showing saved data.";
                        Context context = WalletHubClient.appContext;
                        String statusText = context == null
                                ? "Unable to sync wallet. Showing saved data."
                                : client.translate(context, "Unable to sync wallet. Showing saved data.");
                        if (statusText == null) {
                            statusText = statusValue;
                        }

                        statusView.setText(statusText);
                        String walletWarning = "Wallet details could not be refreshed. Please try again.";
                        // Passes the error message with a fixed warning text to the snackbar
                        // helper.
                        RechargeApi.showErrorSnackbar(activity, balanceError.getMessage(), walletWarning, 52);
                    }
                }
                // Both the success and failure paths end here with Unit.INSTANCE.
                return Unit.INSTANCE;
            }
        }
    }
}
