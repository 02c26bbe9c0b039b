/*
 * Persists two JSON lists and one flag store in SharedPreferences, with the store chosen by kind.
 * Recent recharges are only read here. Service payments are read, prepended and patched, always by
 * parsing, changing and rewriting the whole JSON array under "items". One static lock spans all
 * instances, so one screen's read-modify-write cannot interleave with another's, even when each
 * built its own BillFetcher. For kind 2 only prefs is exposed; nothing here reads its flag.
 */
package unnamed;

import talrotor.recharge.ShieldBiometricActivity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;

/**
 * Wraps one SharedPreferences store; kind selects which one.
 * Kind 0 (the Context constructor): the recent mobile recharges the recharge screens list
 * ("recent_mobile_recharges", written by the confirm screen).
 * Kind 1: the service payments made from the app (mobile recharges, bills, FASTag and credit
 * cards), newest first, as RawBiller records; the history, saved-biller, ticket and home screens
 * read them, and the receipt screens update their status.
 * Kind 2 (the ShieldBiometricActivity constructor): the Shield Biometric setting ("shield_enabled").
 */
public final class BillFetcher {
    /**
     * Static rather than per instance because every kind-1 instance shares one preferences file. A
     * per-instance lock would let two instances overwrite each other's changes.
     */
    private static final Object LOCK = new Object();

    public final int kind;
    public final SharedPreferences prefs;

    public BillFetcher(Context context) {
        this(context, 0);
    }

    public BillFetcher(ShieldBiometricActivity activity) {
        this(activity, 2);
    }

    public BillFetcher(Context context, int kind) {
        this.kind = kind;
        // Any kind other than 1 or 2 falls back to the recent-recharge store.
        switch (kind) {
            case 1:
                // Mode 0 is Context.MODE_PRIVATE, used for all three stores.
                this.prefs = context.getSharedPreferences("service_txn_store", 0);
                return;
            case 2:
                this.prefs = context.getSharedPreferences("shield_biometric_prefs", 0);
                return;
            default:
                this.prefs = context.getSharedPreferences("recharge_store", 0);
        }
    }

    /**
     * Kind 0: the recent mobile recharges (RecentRecharge), newest first. Other kinds: the stored
     * service payments, as load() gives them.
     */
    public List loadRecent() {
        // Other kinds reuse load(), which reads "items" from whichever store this instance wraps.
        if (this.kind != 0) {
            return load();
        }
        ArrayList<RecentRecharge> recents = new ArrayList<>();
        String raw = this.prefs.getString("recent_mobile_recharges", null);
        // A missing or blank value returns the empty list before any parsing.
        if (raw == null || StringsKt.isBlank(raw)) {
            return recents;
        }
        try {
            // Text that is not a JSON array throws here, before any item is added, and the catch
            // returns the empty list.
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                // Non-object entries and entries with a blank number are skipped, so one bad item
                // does not hide the rest. optString and optLong give "" and 0 for missing keys.
                if (item != null && !StringsKt.isBlank(item.optString("number"))) {
                    recents.add(new RecentRecharge(item.optString("number"), item.optString("displayName"),
                            item.optString("operator"), item.optString("circle"), item.optString("lastPlanTitle"),
                            item.optLong("lastAmountPaise"), item.optLong("createdAt")));
                }
            }
        } catch (Throwable unreadable) {
            // An unreadable list shows as no recent recharges.
        }
        return recents;
    }

    /**
     * The stored service payments, newest first. An empty or unreadable store gives an empty list.
     */
    public List load() {
        // Holding the shared lock orders this read against the read-modify-write sequences in
        // fetch and updateStatus.
        synchronized (LOCK) {
            return readAll();
        }
    }

    /**
     * Saves a service payment as a new record in front of the others and returns it. The record
     * gets a fresh local reference and the current time. Null texts are stored as "";
     * defaultMask only names the arguments the caller left at their defaults (null here).
     */
    public static RawBiller fetch(BillFetcher store, String serviceType, String title, String account, long amountPaise,
                                  String status, String backendOrderId, String operatorName, String operatorCode,
                                  String circleName, String circleCode, String planTitle, String operatorRef,
                                  String customerName, String billNumber, String dueDate, String statusMessage,
                                  String providerTxnId, String responseCode, String extra, int defaultMask) {
        // The reference is "SRV" plus the first 14 hex digits of a random UUID with dashes
        // removed, upper-cased. A UUID starting 1b9d6bcd-bbfd-4b2d gives SRV1B9D6BCDBBFD4B, 17
        // characters in all.
        String localRef = "SRV" + UUID.randomUUID().toString().replace("-", "").substring(0, 14).toUpperCase(Locale.US);
        // Every text goes through text() because JSONObject.put with a null value would drop the
        // key, and then readAll would read "" for it anyway.
        RawBiller record = new RawBiller(localRef, System.currentTimeMillis(), text(serviceType), text(title), text(account),
                amountPaise, text(status), text(backendOrderId), text(operatorName), text(operatorCode), text(circleName),
                text(circleCode), text(planTitle), text(operatorRef), text(customerName), text(billNumber), text(dueDate),
                text(statusMessage), text(providerTxnId), text(responseCode), text(extra));
        // The record is built outside the lock, but the read, prepend and write happen under the
        // class-wide lock, so two concurrent saves both survive whichever store is passed in.
        synchronized (LOCK) {
            List<RawBiller> records = store.readAll();
            // Index 0 keeps the list newest first. Nothing here caps its length.
            records.add(0, record);
            store.writeAll(records);
        }
        return record;
    }

    /**
     * Records a later status of the payment with this backend order id (or local reference): the
     * status, and whichever of the operator reference, provider transaction id, response code and
     * message are not blank. Nothing happens when no record matches.
     */
    public void updateStatus(String orderId, String status, String operatorRef, String providerTxnId, String responseCode,
                             String statusMessage) {
        synchronized (LOCK) {
            List<RawBiller> records = readAll();
            for (int i = 0; i < records.size(); i++) {
                RawBiller r = records.get(i);
                // Matches on either id, and only the first match is changed. The entry is replaced
                // by a new RawBiller holding the merged values.
                if (r.backendOrderId.equals(orderId) || r.localRef.equals(orderId)) {
                    // A given status is upper-cased, so "success" is stored as "SUCCESS"; a blank
                    // status keeps the old one. orKeep keeps each old field when the new value is
                    // null or blank, so an update cannot erase an operator reference with an empty
                    // one.
                    records.set(i, new RawBiller(r.localRef, r.dateMillis, r.serviceType, r.title, r.account, r.amountPaise,
                            StringsKt.isBlank(text(status)) ? r.status : text(status).toUpperCase(Locale.US), r.backendOrderId,
                            r.operatorName, r.operatorCode, r.circleName, r.circleCode, r.planTitle, orKeep(operatorRef, r.operatorRef),
                            r.customerName, r.billNumber, r.dueDate, orKeep(statusMessage, r.statusMessage),
                            orKeep(providerTxnId, r.providerTxnId), orKeep(responseCode, r.responseCode), r.extra));
                    // Written inside the loop and followed by return, so at most one record
                    // changes and an unmatched id writes nothing.
                    writeAll(records);
                    return;
                }
            }
        }
    }

    /**
     * Callers must hold LOCK, since readAll does not lock; load, fetch and updateStatus all do.
     */
    private List<RawBiller> readAll() {
        ArrayList<RawBiller> records = new ArrayList<>();
        // All service payments live in one JSON string, each object carrying the same keys
        // writeAll emits.
        String raw = this.prefs.getString("items", null);
        if (raw == null || StringsKt.isBlank(raw)) {
            return records;
        }
        try {
            JSONArray array = new JSONArray(raw);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                // Non-object entries are skipped, and missing keys read as "" or 0 through
                // optString and optLong.
                if (o != null) {
                    records.add(new RawBiller(o.optString("localRef"), o.optLong("dateMillis"), o.optString("serviceType"),
                            o.optString("title"), o.optString("account"), o.optLong("amountPaise"), o.optString("status"),
                            o.optString("backendOrderId"), o.optString("operatorName"), o.optString("operatorCode"),
                            o.optString("circleName"), o.optString("circleCode"), o.optString("planTitle"),
                            o.optString("operatorRef"), o.optString("customerName"), o.optString("billNumber"),
                            o.optString("dueDate"), o.optString("statusMessage"), o.optString("providerTxnId"),
                            o.optString("responseCode"), o.optString("extra")));
                }
            }
        } catch (Throwable unreadable) {
            // An unreadable store reads as empty.
        }
        return records;
    }

    /**
     * Rewrites the whole array every time. apply() updates the in-memory preferences at once and
     * saves to disk in the background, so the next readAll already sees the new list.
     */
    private void writeAll(List<RawBiller> records) {
        JSONArray array = new JSONArray();
        try {
            for (RawBiller r : records) {
                array.put(new JSONObject().put("localRef", r.localRef).put("dateMillis", r.dateMillis)
                        .put("serviceType", r.serviceType).put("title", r.title).put("account", r.account)
                        .put("amountPaise", r.amountPaise).put("status", r.status).put("backendOrderId", r.backendOrderId)
                        .put("operatorName", r.operatorName).put("operatorCode", r.operatorCode).put("circleName", r.circleName)
                        .put("circleCode", r.circleCode).put("planTitle", r.planTitle).put("operatorRef", r.operatorRef)
                        .put("customerName", r.customerName).put("billNumber", r.billNumber).put("dueDate", r.dueDate)
                        .put("statusMessage", r.statusMessage).put("providerTxnId", r.providerTxnId)
                        .put("responseCode", r.responseCode).put("extra", r.extra));
            }
        } catch (Throwable impossible) {
            // JSONObject.put only throws for non-finite numbers, which no field holds.
        }
        this.prefs.edit().putString("items", array.toString()).apply();
    }

    /**
     * Turns null into "", so every stored text field is a string.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String orKeep(String value, String kept) {
        // Null, empty and whitespace-only values count as absent: orKeep("  ", "OP1") gives "OP1"
        // and orKeep("OP2", "OP1") gives "OP2".
        return value == null || StringsKt.isBlank(value) ? kept : value;
    }
}
