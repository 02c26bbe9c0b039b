/*
 * Runs as a periodic background job that polls a server for unread notifications, fetches wallet
 * history, settles balance-load requests stored on the device against that history, and posts
 * notifications for transactions it has not seen before. doWork drives everything in sequence. The
 * server step needs a stored role, while the history step runs regardless and feeds both the
 * settling pass and the new-transaction pass. State carries across runs only through
 * SharedPreferences: pending requests, known transaction fingerprints with a baseline flag,
 * approved fingerprints and txn ids, and a set of notified txn ids that is read here. The static
 * helpers buildFingerprint, parseAmount, parseTimestamp and classifyDirection supply the keys and
 * normalised values both passes compare.
 */
package talrotor.recharge.notifications;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.work.ListenableWorker.Result.Success;
import unnamed.WalletSummary;
import unnamed.CollectionUtils2;
import kotlin.collections.EmptyList;
import unnamed.TransactionRecord;
import kotlin.collections.CollectionsKt;
import unnamed.NotificationPoster;
import unnamed.StatusRecord;
import unnamed.FingerprintHelper;
import kotlin.collections.EmptySet;
import kotlin.Result.Failure;
import unnamed.StringUtils;
import unnamed.CodeHelpers;
import androidx.core.content.ContextCompat;
import kotlin.collections.SetsKt;
import unnamed.ReverseListIterable;
import unnamed.DataSerializer;
import unnamed.PrefetchComparator;
import unnamed.NotificationCenter;
import unnamed.WalletHubClient;
import unnamed.UserRole;
import unnamed.ActionDispatcher2;
import unnamed.ListIteratorWrapper;
import unnamed.StringUtils2;
import unnamed.TokenStore;
import unnamed.NumberParser2;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import unnamed.NotificationBatch;
import unnamed.NotificationItem;
import unnamed.PendingLoadRequest;
import unnamed.ApiRequest;

/**
 * Apart from doWork, only saveApprovedFingerprint and saveApprovedTxnId are instance methods,
 * because they need getApplicationContext; the parsing and formatting helpers are static and touch
 * no stored state.
 */
public final class BellWorker extends CoroutineWorker {
    /**
     * No fields are kept, so each run starts only from what the preferences hold.
     */
    public BellWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public final Object doWork(Continuation $completion) {
        Context context = getApplicationContext();
        // The role read from TokenStore gates the server call; a null role skips it entirely.
        TokenStore sessionPrefs = new TokenStore(context, 1);
        UserRole session = sessionPrefs.getRole();
        if (session != null) {
            Object result;
            // Errors from the request become a Failure value instead of escaping, so a network or
            // parse problem drops only this step and the history pass below still runs.
            try {
                result = new ApiRequest(6, new ActionDispatcher2(context)).execute(session);
            } catch (Throwable th) {
                result = new Failure(th);
            }
            if (!(result instanceof Failure)) {
                NotificationBatch batch = (NotificationBatch) result;
                int unreadCount = batch.count;
                List<NotificationItem> items = batch.items;
                // Specific items win over the count. When items exist, they are posted as capped
                // by take(4, items), each with its own title and text. Only when the list is empty
                // but the count is positive is a single summary posted. Example: count 7 with two
                // items gives two item notifications and no summary.
                if (unreadCount > 0 || !items.isEmpty()) {
                    if (!items.isEmpty()) {
                        for (NotificationItem item : CollectionUtils2.take(4, items)) {
                            NotificationCenter.postNotificationDefault(context, item.title, item.message, "Server", false, 96);
                        }
                    } else {
                        String batchMessage = unreadCount + " new notification(s)";
                        NotificationCenter.postNotificationDefault(context, "Lumen Wallet", batchMessage, "Server", false, 96);
                    }
                }
                // This check is independent of the branch above and passes true instead of false
                // as the fifth argument. It runs only when the count is positive and
                // POST_NOTIFICATIONS is granted. With count 3 and permission granted, this notice
                // comes on top of the item or summary ones.
                if (unreadCount > 0 && ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    String systemMessage = unreadCount + " new notification(s)";
                    NotificationCenter.postNotificationDefault(context, "Brightleaf Update", systemMessage, "Server", true, 96);
                }
            }
        }
        // Runs whether or not the server step did. A Failure is mapped to null, so the whole
        // wallet section is skipped and the run goes straight to scheduling.
        Object historyResult = WalletHubClient.INSTANCE.fetchWalletHub(context);
        if (historyResult instanceof Failure) {
            historyResult = null;
        }
        WalletSummary historyBatch = (WalletSummary) historyResult;
        if (historyBatch != null) {
            List<TransactionRecord> transactions = historyBatch.transactions;
            // An empty history skips both the settling pass and the known-fingerprint pass, so the
            // baseline flag stays unset until some history arrives.
            if (!transactions.isEmpty()) {
                // Holds fingerprints of credits matched to pending requests in this run; the
                // notification pass uses it to announce those credits as approved balance
                // requests.
                Set<String> matchedFingerprints = new LinkedHashSet<String>();
                Object jsonParsingResult = null;
                SharedPreferences requestPrefs = context.getSharedPreferences(
                        "wallet_pending_requests",
                        Context.MODE_PRIVATE
                );
                // Stored as a JSON array of objects in the same shape the rewrite below produces;
                // a missing key gives "[]", which parses to an empty list.
                String rawJson = requestPrefs.getString("pending_load_requests", "[]");
                if (rawJson == null) {
                    rawJson = "";
                }
                List<PendingLoadRequest> pendingRequests;
                // Null or blank stored text counts as no pending requests.
                if (StringsKt.isBlank(rawJson)) {
                    pendingRequests = EmptyList.INSTANCE;
                } else {
                    Object jsonResult;
                    try {
                        JSONArray array = new JSONArray(rawJson);
                        List<PendingLoadRequest> parsedRequests = new ArrayList<PendingLoadRequest>();
                        // Entries are filtered rather than failing the whole list: non-object
                        // elements, blank ids and non-positive amounts are dropped, and the rest
                        // get defaults. Example: {"request_id":" R1 ","amount_paise":5000} becomes
                        // R1, 5000, method UPI, empty remark, created now.
                        for (int i = 0, len = array.length(); i < len; i++) {
                            JSONObject object = array.optJSONObject(i);
                            if (object != null) {
                                String id = StringsKt.trim(object.optString("request_id")).toString();
                                long paise = object.optLong("amount_paise", 0L);
                                // A negative amount is clamped to zero, which the positive check
                                // below then drops.
                                if (paise < 0L) {
                                    paise = 0L;
                                }
                                if (!StringsKt.isBlank(id)) {
                                    if (paise > 0L) {
                                        long parsedTimestamp;
                                        String method = StringsKt.trim(object.optString("payment_method")).toString();
                                        String remark = StringsKt.trim(object.optString("remark")).toString();
                                        long timestamp = object.optLong("created_at", 0L);
                                        if (timestamp > 0L) {
                                            parsedTimestamp = timestamp;
                                        } else {
                                            // A missing or non-positive creation time becomes the
                                            // current time, so the two-minute window below starts
                                            // at this run.
                                            parsedTimestamp = System.currentTimeMillis();
                                        }
                                        if (StringsKt.isBlank(method)) {
                                            method = "UPI";
                                        }
                                        parsedRequests.add(new PendingLoadRequest(id, paise, method, remark, parsedTimestamp));
                                    }
                                }
                            }
                        }
                        // Sorted with PrefetchComparator(5). Any exception while parsing or
                        // sorting becomes a Failure, which the next lines replace with an empty
                        // list.
                        jsonResult = CollectionsKt.sortedWith(parsedRequests, new PrefetchComparator(5));
                    } catch (Throwable th) {
                        jsonResult = new Failure(th);
                    }
                    if (unnamed.Result.exceptionOrNull(jsonResult) != null) {
                        jsonResult = null;
                    }
                    jsonParsingResult = jsonResult;
                    if (jsonParsingResult == null) {
                        jsonParsingResult = EmptyList.INSTANCE;
                    }
                    pendingRequests = (List<PendingLoadRequest>) jsonParsingResult;
                }
                // Settling only runs when something is stored, so an empty or unparseable array is
                // left untouched in storage.
                if (!pendingRequests.isEmpty()) {
                    // Server-side request records from the same fetch; they are matched to pending
                    // entries only by amount.
                    List<StatusRecord> apiRequests = historyBatch.requests;
                    List<PendingLoadRequest> unresolvedRequests;
                    if (pendingRequests.isEmpty()) {
                        unresolvedRequests = pendingRequests;
                    } else {
                        // Server-side requests grouped by amount in paise, e.g. "₹1,250.50"
                        // becomes 1250.5 and then key 125050. The value is rounded to the nearest
                        // paisa, and negatives become 0.
                        Map<Long, List<StatusRecord>> requestsByAmount = new LinkedHashMap<Long, List<StatusRecord>>();
                        for (StatusRecord request : apiRequests) {
                            double amountValue = parseAmount(request.amount);
                            long paise = Math.round(amountValue * 100.0D);
                            if (paise < 0L) {
                                paise = 0L;
                            }
                            Long key = paise;
                            List<StatusRecord> bucket = requestsByAmount.get(key);
                            if (bucket == null) {
                                bucket = new ArrayList<StatusRecord>();
                                requestsByAmount.put(key, bucket);
                            }
                            bucket.add(request);
                        }
                        // reconciledFingerprints lives only for this loop, while
                        // matchedFingerprints receives the same entries and outlives the loop into
                        // the notification pass.
                        Set<String> reconciledFingerprints = new LinkedHashSet<String>();
                        List<PendingLoadRequest> remainingRequests = new ArrayList<PendingLoadRequest>();
                        // Each pending request is either resolved by a credit, dropped because a
                        // same-amount server record was rejected, or kept for a later run.
                        for (PendingLoadRequest pendingRequest : pendingRequests) {
                            List<StatusRecord> amountCandidates = requestsByAmount.get(pendingRequest.amountPaise);
                            if (amountCandidates == null) {
                                amountCandidates = EmptyList.INSTANCE;
                            }
                            if (!amountCandidates.isEmpty()) {
                                // One waiting record among the same-amount candidates is enough to
                                // keep the request, even if another candidate looks finished, and
                                // no credit is searched for.
                                boolean hasPendingStatus = false;
                                for (StatusRecord amountCandidate : amountCandidates) {
                                    String rawStatus = StringsKt.trim(amountCandidate.status).toString();
                                    Locale locale = Locale.US;
                                    // Statuses are trimmed and passed through toLowerCaseWith with
                                    // Locale.US before the set lookup, so " Pending " matches
                                    // "pending".
                                    String status = CodeHelpers.toLowerCaseWith(locale, rawStatus, locale);
                                    // A blank status also keeps the request waiting.
                                    if (StringsKt.isBlank(status)
                                            || SetsKt.setOf("pending", "processing", "inprocess", "in_process", "review", "hold", "initiated").contains(status)) {
                                        hasPendingStatus = true;
                                        break;
                                    }
                                }
                                if (hasPendingStatus) {
                                    remainingRequests.add(pendingRequest);
                                    continue;
                                }
                            }
                            // Credit candidates come from the whole history and do not depend on
                            // the pending request, so this list is identical on every pass of the
                            // loop.
                            List<TransactionRecord> creditCandidates = new ArrayList<TransactionRecord>();
                            for (TransactionRecord transaction : transactions) {
                                String direction = classifyDirection(transaction.type);
                                if (direction.equals("CREDIT")) {
                                    creditCandidates.add(transaction);
                                }
                            }
                            List<TransactionRecord> amountMatches = new ArrayList<TransactionRecord>();
                            for (TransactionRecord transaction : creditCandidates) {
                                double txnAmountValue = parseAmount(transaction.amount);
                                long txnPaise = Math.round(txnAmountValue * 100.0D);
                                if (txnPaise < 0L) {
                                    txnPaise = 0L;
                                }
                                // Amounts are compared in whole paise, so "100", "100.00" and "Rs
                                // 100" all match a request of 10000 paise.
                                if (txnPaise == pendingRequest.amountPaise) {
                                    amountMatches.add(transaction);
                                }
                            }
                            List<TransactionRecord> unusedMatches = new ArrayList<TransactionRecord>();
                            for (TransactionRecord match : amountMatches) {
                                String fingerprint = buildFingerprint(match);
                                // A credit already claimed by an earlier pending request in this
                                // loop is not reused, so two requests for the same amount need two
                                // separate credits.
                                if (!reconciledFingerprints.contains(fingerprint)) {
                                    unusedMatches.add(match);
                                }
                            }
                            List<TransactionRecord> timeMatches = new ArrayList<TransactionRecord>();
                            for (TransactionRecord match : unusedMatches) {
                                // An unparseable time gives 0 and is always accepted. Example: for
                                // a request at t = 1,000,000 ms, a credit at 900,000 passes since
                                // 900,000 + 120,000 ≥ 1,000,000, while one at 870,000 does not.
                                long txnTime = parseTimestamp(match.createdAt);
                                // Accept transactions up to two minutes older than the request.
                                boolean isAfterRequest = txnTime <= 0L || (txnTime + 120000L) >= pendingRequest.createdAt;
                                if (isAfterRequest) {
                                    timeMatches.add(match);
                                }
                            }
                            List<TransactionRecord> selectionPool = timeMatches;
                            PrefetchComparator comparator = new PrefetchComparator(4, this);
                            // When several credits fit, the first element after sorting with
                            // PrefetchComparator(4, this) is the one claimed.
                            List<TransactionRecord> sortedMatches = CollectionsKt.sortedWith(selectionPool, comparator);
                            TransactionRecord reconciledTxn = CollectionsKt.firstOrNull(sortedMatches);
                            if (reconciledTxn != null) {
                                String fingerprint = buildFingerprint(reconciledTxn);
                                reconciledFingerprints.add(fingerprint);
                                matchedFingerprints.add(fingerprint);
                                // The claim is written to both approval stores at once, so the
                                // notification pass labels this credit an approved request whether
                                // it is first seen in this run or a later one.
                                saveApprovedFingerprint(fingerprint);
                                saveApprovedTxnId(reconciledTxn.txnId);
                                // A resolved request is neither kept nor checked for rejection, so
                                // it leaves the stored list.
                                continue;
                            }
                            // Reached only when no candidate is waiting and no credit matched. A
                            // rejected-like status on any same-amount record drops the request;
                            // otherwise it stays. A blank status does not count as a rejection.
                            boolean hasRejectStatus = false;
                            for (StatusRecord amountCandidate : amountCandidates) {
                                String rawStatus = StringsKt.trim(amountCandidate.status).toString();
                                Locale locale = Locale.US;
                                String status = CodeHelpers.toLowerCaseWith(locale, rawStatus, locale);
                                if (!StringsKt.isBlank(status)
                                        && SetsKt.setOf("rejected", "reject", "failed", "cancelled", "canceled", "declined").contains(status)) {
                                    hasRejectStatus = true;
                                    break;
                                }
                            }
                            if (hasRejectStatus) {
                                continue;
                            }
                            remainingRequests.add(pendingRequest);
                        }
                        unresolvedRequests = remainingRequests;
                    }
                    // Kept entries are the same objects in the same order, so the lists are equal
                    // exactly when nothing was resolved or dropped. Only then is storage left
                    // alone. Otherwise the kept requests are re-sorted with PrefetchComparator(6),
                    // capped through take(50, ...), and saved; a fully resolved list is saved as
                    // "[]".
                    if (!unresolvedRequests.equals(pendingRequests)) {
                        JSONArray persistedArray = new JSONArray();
                        List<PendingLoadRequest> persistedRequests = CollectionUtils2.take(50,
                                CollectionsKt.sortedWith(unresolvedRequests, new PrefetchComparator(6)));
                        try {
                            for (PendingLoadRequest entry : persistedRequests) {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("request_id", entry.requestId);
                                jsonObject.put("amount_paise", entry.amountPaise);
                                jsonObject.put("payment_method", entry.paymentMethod);
                                jsonObject.put("remark", entry.remark);
                                jsonObject.put("created_at", entry.createdAt);
                                persistedArray.put(jsonObject);
                            }
                        } catch (JSONException e) {
                            // JSONException is checked, so it is rethrown unwrapped through
                            // sneakyThrow and ends the run.
                            throw sneakyThrow(e);
                        }
                        requestPrefs.edit()
                                .putString("pending_load_requests", persistedArray.toString())
                                .apply();
                    }
                }
                SharedPreferences historyPrefs = context.getSharedPreferences(
                        "wallet_txn_notify",
                        Context.MODE_PRIVATE
                );
                Set<String> savedSet = historyPrefs.getStringSet("history_known_fingerprints", EmptySet.INSTANCE);
                // The stored set is copied rather than modified in place, as a set returned by
                // getStringSet must not be changed. The LinkedHashSet copy keeps the order of
                // later additions, and a null result becomes an empty set.
                Set<String> knownFingerprints = savedSet != null ? new LinkedHashSet<String>(savedSet) : new LinkedHashSet<String>();
                // Without the baseline flag, the first non-empty history is recorded silently
                // instead of notified, so existing transactions do not each raise an alert.
                boolean initialized = historyPrefs.getBoolean("history_baseline_done", false);
                if (initialized) {
                    boolean foundNewFingerprint = false;
                    // Walk the history in reverse order.
                    Iterator iterator = new ReverseListIterable(1, transactions).iterator();
                    while (true) {
                        // The loop steps through the wrapper's ListIterator with previous(), and
                        // the cast requires ReverseListIterable(1, ...) to hand back a
                        // ListIteratorWrapper.
                        ListIterator reversed = ((ListIteratorWrapper) iterator).listIterator;
                        if (!reversed.hasPrevious()) {
                            break;
                        }
                        TransactionRecord transaction = (TransactionRecord) reversed.previous();
                        // Status is not part of the fingerprint, so a record that later changes
                        // only its status is not treated as new again.
                        String fingerprint = buildFingerprint(transaction);
                        String type = transaction.type;
                        String status = transaction.status;
                        String note = transaction.note;
                        String txnId = transaction.txnId;
                        // Every unseen fingerprint is recorded as known before any check. Pending,
                        // skipped and notified records alike are therefore not handled again while
                        // the fingerprint stays stored.
                        if (!knownFingerprints.contains(fingerprint)) {
                            foundNewFingerprint = true;
                            knownFingerprints.add(fingerprint);
                            // Ids starting with "REQ-" (flag true) count as pending whatever their
                            // status. This pending set lacks "hold" and "initiated", unlike the
                            // settling one, so records with those statuses are notified.
                            boolean isRequest = StringUtils2.startsWithOptionalCase(txnId, "REQ-", true);
                            boolean isPending;
                            if (isRequest) {
                                isPending = true;
                            } else {
                                String rawStatus = StringsKt.trim(status).toString();
                                Locale locale = Locale.US;
                                String lowerStatus = CodeHelpers.toLowerCaseWith(locale, rawStatus, locale);
                                isPending = SetsKt.setOf("pending", "processing", "inprocess", "in_process", "review").contains(lowerStatus);
                            }
                            if (!isPending) {
                                boolean shouldSkip = false;
                                // Keys come from the note and the txn id. If any non-blank key is
                                // already in notified_txn_ids of wallet_txn_notice, the record
                                // raises no notification; in this file that set is only read.
                                List<String> parsedKeys = FingerprintHelper.extractIds(note, txnId);
                                if (!parsedKeys.isEmpty()) {
                                    for (String key : parsedKeys) {
                                        if (key == null) {
                                            key = "";
                                        } else {
                                            key = StringsKt.trim(key).toString();
                                        }
                                        if (!StringsKt.isBlank(key)) {
                                            SharedPreferences pinnedPrefs = context.getSharedPreferences(
                                                    "wallet_txn_notice",
                                                    Context.MODE_PRIVATE
                                            );
                                            Set<String> pinnedKeys = pinnedPrefs.getStringSet("notified_txn_ids", EmptySet.INSTANCE);
                                            if (pinnedKeys != null && pinnedKeys.contains(key)) {
                                                shouldSkip = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                                if (!shouldSkip) {
                                    // Each extracted key is handed to NotificationPoster.post
                                    // before the alert itself is chosen; with no keys nothing is
                                    // posted here.
                                    for (String key : parsedKeys) {
                                        NotificationPoster.post(context, key);
                                    }
                                    double amountValue = parseAmount(transaction.amount);
                                    // Approval is decided in this order: matched in this run,
                                    // stored approved fingerprint, stored approved txn id, then a
                                    // text heuristic. The first hit skips the later lookups.
                                    boolean shouldApprove = matchedFingerprints.contains(fingerprint);
                                    boolean isApprovedFingerprint = false;
                                    if (!shouldApprove) {
                                        boolean fingerprintBlank = StringsKt.isBlank(fingerprint);
                                        if (!fingerprintBlank) {
                                            SharedPreferences approvalPrefs = context.getSharedPreferences(
                                                    "wallet_balance_approvals",
                                                    Context.MODE_PRIVATE
                                            );
                                            Set<String> approvedFingerprints = approvalPrefs.getStringSet("approved_balance_fingerprints", EmptySet.INSTANCE);
                                            if (approvedFingerprints == null) {
                                                approvedFingerprints = EmptySet.INSTANCE;
                                            }
                                            isApprovedFingerprint = approvedFingerprints.contains(fingerprint);
                                        }
                                    }
                                    if (!shouldApprove && !isApprovedFingerprint) {
                                        // The txn id is trimmed the same way saveApprovedTxnId
                                        // trims it before storing, so stored and looked-up ids
                                        // compare alike.
                                        String trimmedTxnId = StringsKt.trim(txnId).toString();
                                        boolean shouldApproveByTxnId = false;
                                        if (!StringsKt.isBlank(trimmedTxnId)) {
                                            SharedPreferences approvalTxnPrefs = context.getSharedPreferences(
                                                    "wallet_balance_approvals",
                                                    Context.MODE_PRIVATE
                                            );
                                            Set<String> approvedTxnIds = approvalTxnPrefs.getStringSet("approved_balance_txn_ids", EmptySet.INSTANCE);
                                            if (approvedTxnIds == null) {
                                                approvedTxnIds = EmptySet.INSTANCE;
                                            }
                                            shouldApproveByTxnId = approvedTxnIds.contains(trimmedTxnId);
                                        }
                                        if (!shouldApproveByTxnId) {
                                            String rawStatus = StringsKt.trim(status).toString();
                                            Locale localeUS = Locale.US;
                                            String lowerStatus = CodeHelpers.toLowerCaseWith(localeUS, rawStatus, localeUS);
                                            String rawNote = StringsKt.trim(note).toString();
                                            String lowerNote = rawNote.toLowerCase(localeUS);
                                            // The heuristic needs all three conditions: "approve"
                                            // in the status or note, request wording in the note,
                                            // and a CREDIT type. Example: status "Approved", note
                                            // "Wallet load request", type "credit" passes; the
                                            // same with type "debit" does not.
                                            boolean statusHasApprove = StringsKt.contains(lowerStatus, "approve", false);
                                            boolean noteHasApprove = StringsKt.contains(lowerNote, "approve", false);
                                            boolean hasApproveHint = statusHasApprove || noteHasApprove;
                                            boolean noteHasRequestHint =
                                                    StringsKt.contains(lowerNote, "request", false)
                                                            || StringsKt.contains(lowerNote, "load balance", false)
                                                            || StringsKt.contains(lowerNote, "wallet load", false);
                                            String direction = classifyDirection(type);
                                            boolean isRequestCredit = hasApproveHint
                                                    && noteHasRequestHint
                                                    && direction.equals("CREDIT");
                                            if (isRequestCredit) {
                                                shouldApprove = true;
                                            }
                                        } else {
                                            shouldApprove = true;
                                        }
                                    }
                                    // Approved records are saved to both stores, so a later record
                                    // with the same txn id is also announced as approved. The
                                    // generic credit or debit alert below is skipped for them.
                                    if (shouldApprove || isApprovedFingerprint) {
                                        saveApprovedFingerprint(fingerprint);
                                        saveApprovedTxnId(txnId);
                                        String title = "Balance Request Approved";
                                        String message = "Balance request approved. " + formatAmountMessage(amountValue, true);
                                        NotificationCenter.postNotification(context, title, message, "Transaction", true, true, FingerprintHelper.buildKey(note, txnId));
                                        continue;
                                    }
                                    // The record's own direction field is tried first, and the
                                    // type only when that field gives neither CREDIT nor DEBIT.
                                    // Other values fall to a generic alert whose text is the note,
                                    // or "Wallet updated" when the note is blank.
                                    String direction1 = classifyDirection(transaction.direction);
                                    if (!(direction1.equals("CREDIT") || direction1.equals("DEBIT"))) {
                                        direction1 = classifyDirection(type);
                                    }
                                    String title;
                                    if (direction1.equals("CREDIT")) {
                                        title = "Amount Received";
                                    } else if (direction1.equals("DEBIT")) {
                                        title = "Amount Debited";
                                    } else {
                                        title = "Wallet Transaction Alert";
                                    }
                                    String message = direction1.equals("CREDIT")
                                            ? formatAmountMessage(amountValue, true)
                                            : (direction1.equals("DEBIT")
                                            ? formatAmountMessage(amountValue, false)
                                            : (StringsKt.isBlank(note) ? "Wallet updated" : note));
                                    // The sixth argument is true only for credits, and the key
                                    // from FingerprintHelper.buildKey(note, txnId) is passed last.
                                    NotificationCenter.postNotification(context, title, message, "Transaction", true, direction1.equals("CREDIT"), FingerprintHelper.buildKey(note, txnId));
                                }
                            }
                        }
                    }
                    // The store is only rewritten when something new was seen. Entries of the
                    // current history are moved last so the 120 cap keeps them. An entry dropped
                    // by the cap counts as new again if it is seen later.
                    if (foundNewFingerprint) {
                        for (TransactionRecord txn : transactions) {
                            String currentFingerprint = buildFingerprint(txn);
                            knownFingerprints.remove(currentFingerprint);
                            knownFingerprints.add(currentFingerprint);
                        }
                        List<String> trimmed = CollectionUtils2.takeLast(120, CollectionsKt.toList(knownFingerprints));
                        Set<String> trimmedSet = CollectionsKt.toSet(trimmed);
                        historyPrefs.edit()
                                .putStringSet("history_known_fingerprints", trimmedSet)
                                .apply();
                    }
                } else {
                    // Baseline run: all current fingerprints are added to whatever was stored. The
                    // flag and the set, with the same 120 cap as later runs, go out in one edit so
                    // both are written together.
                    List<String> baselineList = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(transactions, 10));
                    for (TransactionRecord txn : transactions) {
                        baselineList.add(buildFingerprint(txn));
                    }
                    CollectionsKt.addAll(knownFingerprints, baselineList);
                    historyPrefs.edit()
                            .putBoolean("history_baseline_done", true)
                            .putStringSet("history_known_fingerprints", CollectionsKt.toSet(CollectionUtils2.takeLast(120, CollectionsKt.toList(knownFingerprints))))
                            .apply();
                }
            }
        }
        // Reached on every normal path, including when there is no role and no history, so polling
        // continues; 45 is passed through unchanged.
        DataSerializer.scheduleNext(context, 45L);
        return new Success();
    }

    /**
     * Joins the five trimmed fields with "|", leaving out the record's status and direction.
     * Example: id "T1", type "credit", amount "100", empty note and time "123" give
     * "T1|credit|100||123".
     */
    public static String buildFingerprint(TransactionRecord txn) {
        List<String> parts = CollectionsKt.listOf(
                StringsKt.trim(txn.txnId).toString(),
                StringsKt.trim(txn.type).toString(),
                StringsKt.trim(txn.amount).toString(),
                StringsKt.trim(txn.note).toString(),
                StringsKt.trim(txn.createdAt).toString()
        );
        return CollectionUtils2.joinToString(parts, "|", null, 62);
    }

    /**
     * Formats the absolute value with two decimals in Locale.US, so -250.5 with credited false
     * reads "Rs. 250.50 has been debited from your wallet."; only the flag chooses the wording,
     * never the sign.
     */
    public static String formatAmountMessage(double amount, boolean credited) {
        String formatted = String.format(Locale.US, "Rs. %.2f", Math.abs(amount));
        if (credited) {
            return formatted + " has been credited to your wallet.";
        }
        return formatted + " has been debited from your wallet.";
    }

    /**
     * Matches by substring on the lowered text, testing debit words first, so "credit reversed to
     * debit" gives DEBIT and "Money Added" gives CREDIT. Anything else comes back upper-cased,
     * e.g. "refund" gives "REFUND", and a blank value gives "-", which never equals CREDIT or
     * DEBIT.
     */
    public static String classifyDirection(String raw) {
        String lowered = CodeHelpers.toLowerCaseWith(Locale.US, raw, Locale.US);
        boolean isDebit = StringsKt.contains(lowered, "debit", false)
                || lowered.equals("dr")
                || StringsKt.contains(lowered, "withdraw", false)
                || StringsKt.contains(lowered, "sent", false);
        if (isDebit) {
            return "DEBIT";
        }
        boolean isCredit = StringsKt.contains(lowered, "credit", false)
                || lowered.equals("cr")
                || StringsKt.contains(lowered, "receive", false)
                || StringsKt.contains(lowered, "add", false);
        if (isCredit) {
            return "CREDIT";
        }
        String normalized = raw.toUpperCase(Locale.US);
        String result = StringsKt.isBlank(normalized) ? "-" : normalized;
        return result;
    }

    /**
     * Removes "INR" and "Rs" (flag true), the rupee sign and commas before parsing. Text that
     * still does not parse, blank text included, gives 0.0. Example: "INR 2,500" gives 2500.0.
     * Negative results are returned as they are, and callers clamp paise to zero.
     */
    public static double parseAmount(String raw) {
        String trimmed = StringsKt.trim(
                StringUtils2.replaceAll(
                        StringUtils2.replaceAll(
                                StringUtils2.replaceAll(
                                        StringUtils2.replaceAll(raw, "INR", "", true),
                                        "Rs", "", true
                                ),
                                "₹", "", false
                        ),
                        ",", "", false
                )
        ).toString();
        Double parsed = StringsKt.toDoubleOrNull(trimmed);
        return parsed != null ? parsed : 0.0D;
    }

    /**
     * Returns epoch milliseconds, or 0 when the text is blank or fits no form; callers treat 0 as
     * an unknown time.
     */
    public static long parseTimestamp(String raw) {
        String value = StringsKt.trim(raw).toString();
        if (StringsKt.isBlank(value)) {
            return 0L;
        }
        boolean allDigits = true;

        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                allDigits = false;
                break;
            }
        }

        Long numeric;

        // Up to ten digits are read as seconds and scaled, longer runs as milliseconds. Example:
        // "1234567890" gives 1234567890000, while a 13-digit value is returned unchanged. If
        // parseLong gives null, the text falls through to the patterns.
        if (allDigits) {
            numeric = NumberParser2.parseLong(value);
            if (numeric != null) {
                long result = value.length() <= 10 ? numeric * 1000L : numeric;
                return result;
            }
        }

        List<String> formats = CollectionsKt.listOf(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd'T'HH:mm:ss.SSS",
                "dd MMM yyyy, hh:mm a",
                "hh:mm a, dd MMM yyyy",
                "dd-MM-yyyy HH:mm:ss"
        );

        // Patterns are tried in list order, and the first that parses wins.
        // SimpleDateFormat.parse(String) need not consume the whole text, and patterns without a
        // zone use the device's default time zone. Failures are swallowed so the next pattern gets
        // its turn.
        for (String pattern : formats) {
            try {
                // The en-IN locale supplies the month and AM/PM names used by the "dd MMM" forms.
                Date date = new SimpleDateFormat(pattern, new Locale("en", "IN")).parse(value);
                if (date != null) {
                    return date.getTime();
                }
            } catch (Throwable ignored) {
            }
        }

        return 0L;
    }

    /**
     * Keeps up to 200 approved fingerprints in wallet_balance_approvals, without duplicates. The
     * whole set is read and rewritten on every call, so repeated calls within one run each see the
     * previous call's entry.
     */
    public final void saveApprovedFingerprint(String fingerprint) {
        if (StringsKt.isBlank(fingerprint)) {
            return;
        }
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(
                "wallet_balance_approvals",
                Context.MODE_PRIVATE
        );
        Set<String> stored = prefs.getStringSet("approved_balance_fingerprints", EmptySet.INSTANCE);
        List<String> list = stored != null ? new ArrayList<String>(stored) : new ArrayList<String>();
        if (!list.contains(fingerprint)) {
            list.add(fingerprint);
        }
        // The cap goes through takeLast(200, ...) on a list built from the stored set, so which
        // entries stay depends on that set's iteration order.
        List<String> trimmed = CollectionUtils2.takeLast(200, list);
        prefs.edit()
                .putStringSet("approved_balance_fingerprints", CollectionsKt.toSet(trimmed))
                .apply();
    }

    /**
     * Works like saveApprovedFingerprint but stores trimmed txn ids under
     * approved_balance_txn_ids, so a later record with the same id is approved by the lookup in
     * doWork even if its other fields differ.
     */
    public final void saveApprovedTxnId(String txnId) {
        String trimmed = StringsKt.trim(txnId).toString();
        if (StringsKt.isBlank(trimmed)) {
            return;
        }
        Context context = getApplicationContext();
        SharedPreferences prefs = context.getSharedPreferences(
                "wallet_balance_approvals",
                Context.MODE_PRIVATE
        );
        Set<String> stored = prefs.getStringSet("approved_balance_txn_ids", EmptySet.INSTANCE);
        List<String> list = stored != null ? new ArrayList<String>(stored) : new ArrayList<String>();
        if (!list.contains(trimmed)) {
            list.add(trimmed);
        }
        List<String> limited = CollectionUtils2.takeLast(200, list);
        prefs.edit()
                .putStringSet("approved_balance_txn_ids", CollectionsKt.toSet(limited))
                .apply();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
