/*
 * Stores wallet transactions as one JSON array string in per-user SharedPreferences and reads them
 * back cleaned. loadTransactions parses each entry and drops successful SmartPay entries that lack
 * a counterparty or describe a transfer. It then sorts the rest and removes near-duplicates keyed
 * on type, status, amount, a counterparty key and a 20-second time bucket. When anything was
 * removed, it writes the shorter list back through saveTransactions. The static normalize helpers
 * produce those keys. A second constructor opens a separate offer file that getVisibleOfferIds
 * reads.
 */
package unnamed;

import talrotor.recharge.OfferActivity;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.Result.Failure;

public final class WalletTransactionStore {

    /**
     * Holds either the per-user transaction file or the offer slider file, depending on which
     * constructor ran.
     */
    public final SharedPreferences prefs;

    public WalletTransactionStore(BaseActivity context) {
        TokenStore tokenStore = new TokenStore(context, 1);
        // A missing identifier becomes empty and then guest, so every signed-out session shares
        // one file.
        String identity = tokenStore.getString("last_identifier");
        if (identity == null) {
            identity = "";
        }
        String base = StringsKt.trim(identity).toString();
        if (StringsKt.isBlank(base)) {
            base = "guest";
        }
        Locale locale = Locale.US;

        String lower = CodeHelpers.toLowerCaseWith(locale, base, locale);
        String replaced = CodeHelpers.regexReplaceAll("[^a-z0-9]", lower, "_");
        // The sanitized identifier is capped at 80 characters before it goes into the file name.
        String trimmed = StringsKt.take(StringsKt.isBlank(replaced) ? "guest" : replaced, 80);
        String prefName = "local_wallet_txn_store_" + trimmed;
        this.prefs = context.getSharedPreferences(prefName, 0);
    }

    /**
     * Compares with case and punctuation removed: "AK Smart-Pay" becomes aksmartpay and matches on
     * contains. The set catches names such as "AK User" (akuser) that do not contain smartpay.
     */
    public static boolean isSmartPayIdentifier(String value) {
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, value, locale);
        String replaced = CodeHelpers.regexReplaceAll("[^a-z0-9]", lower, "");
        if (StringsKt.contains(replaced, "smartpay", false)) {
            return true;
        }
        Set set = SetsKt.setOf(new String[]{"aksmartpay", "aksmartpayuser", "akuser", "walletuser", "unknownuser"});
        return set.contains(replaced);
    }

    /**
     * Removes all whitespace and upper-cases the rest, so " ab c@upi " gives ABC@UPI. Placeholder
     * text such as n/a or null gives an empty string.
     */
    public static String normalizeUpiId(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Pattern pattern = Pattern.compile("\\s+");
        pattern.getClass();
        trimmed.getClass();
        String replaced = pattern.matcher(trimmed).replaceAll("");
        replaced.getClass();
        Locale locale = Locale.US;
        String upper = CodeHelpers.toUpperCaseWith(locale, replaced, locale);

        boolean placeholder = isPlaceholderValue(upper);
        String result = upper;
        if (placeholder) {
            result = null;
        }
        if (result == null) {
            return "";
        }
        return result;
    }

    /**
     * Keeps only digits and, when there are 10 or more, only the last 10: "+91 98765-43210" gives
     * 9876543210. Shorter digit runs are returned as they are, and input with no digits gives an
     * empty string.
     */
    public static String normalizePhone(String value) {
        StringBuilder res = new StringBuilder();
        int len = value.length();
        for (int i = 0; i < len; i++) {
            char ch = value.charAt(i);
            if (Character.isDigit(ch)) {
                res.append(ch);
            }
        }
        String digits = res.toString();
        if (digits.length() >= 10) {
            digits = StringsKt.takeLast(digits, 10);
        }
        return digits;
    }

    /**
     * Case-insensitive after trimming: blank text, "-", na, n/a, null and undefined all count as
     * placeholders.
     */
    public static boolean isPlaceholderValue(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
        return StringsKt.isBlank(lower) || lower.equals("-") || lower.equals("na") || lower.equals("n/a") || lower.equals("null") || lower.equals("undefined");
    }

    /**
     * Keeps only lowercase letters and digits, so "N/A" becomes na and is then caught as a
     * placeholder. "-" becomes empty, which also gives an empty result.
     */
    public static String normalizeIdentifier(String value) {
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, value, locale);
        String replaced = CodeHelpers.regexReplaceAll("[^a-z0-9]", lower, "");
        String normalized = replaced;
        if (StringsKt.isBlank(replaced) || isPlaceholderValue(replaced)) {
            normalized = null;
        }
        if (normalized == null) {
            return "";
        }
        return normalized;
    }

    /**
     * Trims and lower-cases but keeps inner spaces and punctuation; placeholders give an empty
     * string.
     */
    public static String normalizeText(String value) {
        String trimmed = StringsKt.trim(value).toString();
        Locale locale = Locale.US;
        String lower = CodeHelpers.toLowerCaseWith(locale, trimmed, locale);
        String nullable = lower;
        if (isPlaceholderValue(lower)) {
            nullable = null;
        }
        if (nullable == null) {
            return "";
        }
        return nullable;
    }

    public List loadTransactions() {
        // A missing key, blank text or text that is not a JSON array each return an empty list,
        // and nothing is rewritten in those cases.
        String raw = this.prefs.getString("wallet_items", "");
        if (raw == null) {
            raw = "";
        }
        if (StringsKt.isBlank(raw)) {
            return EmptyList.INSTANCE;
        }
        Object jsonArray;
        try {
            jsonArray = new JSONArray(raw);
        } catch (Throwable t) {
            jsonArray = new Failure(t);
        }
        JSONArray jsonArray2 = jsonArray instanceof Failure ? null : (JSONArray) jsonArray;
        if (jsonArray2 == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<WalletTxn> list = new ArrayList<>();
        int length = jsonArray2.length();
        int index = 0;

        // Parse every stored entry into a transaction.
        while (index < length) {
            // Entries that are not JSON objects are skipped, but the index still advances, so
            // fallback times stay tied to array position.
            JSONObject optJSONObject = jsonArray2.optJSONObject(index);
            if (optJSONObject != null) {
                String stringLiteral = optJSONObject.optString("txnId");
                String string = JsonReadUtils.optStringChecked(stringLiteral, "partyName", optJSONObject);
                long amountPaise = optJSONObject.optLong("amountPaise", 0L);
                // A missing type defaults to DEBIT and a missing status to SUCCESS.
                String string2 = optJSONObject.optString("type", "DEBIT");
                string2.getClass();
                String string3 = optJSONObject.optString("status", "SUCCESS");
                string3.getClass();
                String string4 = optJSONObject.optString("note");
                String wallet = JsonReadUtils.optStringChecked(string4, "dateTime", optJSONObject);
                long createdAt = optJSONObject.optLong("createdAt", 0L);
                Long valueOf2 = createdAt;
                // A createdAt of zero or below counts as absent; dateTime is then parsed, and a
                // parse result of zero or below is treated as absent too.
                if (createdAt <= 0L) {
                    valueOf2 = null;
                }
                long longValue;
                if (valueOf2 != null) {
                    longValue = valueOf2;
                } else {
                    long n1 = DateParser.parseDate(optJSONObject.optString("dateTime"));
                    Long parsed = n1;
                    if (n1 <= 0L) {
                        parsed = null;
                    }
                    // Without a usable time, fall back to 2000-01-01 UTC, offset to keep stored order.
                    longValue = parsed != null ? parsed.longValue() : 946684800000L - index;
                }
                String str8 = optJSONObject.optString("partyWalletId");
                String partyMobile = JsonReadUtils.optStringChecked(str8, "partyMobile", optJSONObject);
                String wallet2 = optJSONObject.optString("partyUpiId");
                wallet2.getClass();
                // Long.MIN_VALUE and NaN act as sentinels for a missing balance and missing
                // coordinates, and both become null.
                long balance = optJSONObject.optLong("balanceAfterPaise", Long.MIN_VALUE);
                Long balanceAfter = balance == Long.MIN_VALUE ? null : balance;
                String str10 = optJSONObject.optString("locationLabel");
                str10.getClass();
                double lat = optJSONObject.optDouble("locationLat", Double.NaN);
                Double latitude = !Double.isNaN(lat) ? (Double) lat : null;
                double lng = optJSONObject.optDouble("locationLng", Double.NaN);
                Double longitude = !Double.isNaN(lng) ? (Double) lng : null;
                WalletTxn txn = new WalletTxn(stringLiteral, string, amountPaise, string2, string3, string4, wallet, longValue, str8, partyMobile, wallet2, balanceAfter, str10, latitude, longitude);
                list.add(txn);
            }
            index++;
        }

        // Drop successful SmartPay entries that have no counterparty or only describe a transfer.
        ArrayList<WalletTxn> arrayList3 = new ArrayList<>();
        for (WalletTxn txn : list) {
            // True when wallet ID, mobile and UPI ID all normalize to empty. partyWalletId goes
            // through normalizeUpiId and partyUpiId through normalizeText.
            boolean value = StringsKt.isBlank(normalizeUpiId(txn.partyWalletId))
                    && StringsKt.isBlank(normalizePhone(txn.partyMobile))
                    && StringsKt.isBlank(normalizeText(txn.partyUpiId));
            String wallet3 = txn.partyName;
            boolean smartPay = isSmartPayIdentifier(wallet3);

            String upper = StringsKt.trim(txn.status).toString();
            Locale locale9 = Locale.US;
            String upper2 = CodeHelpers.toUpperCaseWith(locale9, upper, locale9);

            String lower = txn.note.toLowerCase(locale9);
            lower.getClass();

            // Matching runs on the lowercased note, so "Wallet Transfer" and any other note
            // containing transfer counts.
            boolean transfer = StringsKt.contains(lower, "wallet transfer", false)
                    || StringsKt.contains(lower, "upi transfer", false)
                    || StringsKt.contains(lower, "pending transfer", false)
                    || StringsKt.contains(lower, "transfer", false);

            // An entry is dropped only when all three hold: a SmartPay-style party name, a status
            // of SUCCESS after trimming and upper-casing, and either no counterparty or a transfer
            // note.
            if (smartPay && upper2.equals("SUCCESS") && (value || transfer)) {
                continue;
            }
            arrayList3.add(txn);
        }

        List<WalletTxn> published = arrayList3;
        if (!arrayList3.isEmpty()) {
            // Sorting happens before deduplication, so in each duplicate group the entry
            // SortKeyComparator places first is the one kept.
            Iterable sorted = CollectionsKt.sortedWith(arrayList3, new SortKeyComparator(15));
            LinkedHashSet seen = new LinkedHashSet();
            published = new ArrayList<>();
            for (WalletTxn txn : (Iterable<WalletTxn>) sorted) {
                String rawType = txn.type;
                String partyName = txn.partyName;

                String peek = StringsKt.trim(rawType).toString();
                Locale loc = Locale.US;
                String typeKey = CodeHelpers.toUpperCaseWith(loc, peek, loc);
                // Blank type and status default to DEBIT and SUCCESS, so entries missing them
                // match entries that state the defaults.
                if (StringsKt.isBlank(typeKey)) {
                    typeKey = "DEBIT";
                }

                String previous = StringsKt.trim(txn.status).toString();
                String current2 = previous.toUpperCase(loc);
                current2.getClass();
                if (StringsKt.isBlank(current2)) {
                    current2 = "SUCCESS";
                }

                String walletKey = normalizeUpiId(txn.partyWalletId);
                String phoneKey = normalizePhone(txn.partyMobile);
                String upiKey = normalizeText(txn.partyUpiId);

                String current = normalizeIdentifier(partyName);
                // A SmartPay-style party name is never used as the counterparty key.
                if (isSmartPayIdentifier(partyName)) {
                    current = null;
                }
                if (current == null) {
                    current = "";
                }

                Iterable ids = CollectionsKt.listOf(new String[]{
                        walletKey,
                        phoneKey,
                        upiKey,
                        current
                });

                // The first non-empty value among wallet ID, phone, UPI ID and party name becomes
                // the counterparty key. When all are empty, the normalized note is used.
                Iterator iit = ids.iterator();
                Object found = null;
                while (iit.hasNext()) {
                    Object item = iit.next();
                    String itemStr = (String) item;
                    if (!StringsKt.isBlank(itemStr)) {
                        found = item;
                        break;
                    }
                }
                String match = (String) found;
                if (match == null) {
                    match = normalizeIdentifier(txn.note);
                }

                // With millisecond times, dividing by 20000 gives 20-second buckets: 40000 and
                // 59999 both fall in bucket 2, but 59999 and 60000 land in buckets 2 and 3
                // although they are 1 ms apart.
                long bucketing = 20000L;
                long bucket = txn.createdAt / bucketing;
                // Joined with "|" into a key such as DEBIT|SUCCESS|50000|9876543210|86400000.
                String joined = CollectionUtils2.joinToString(CollectionsKt.listOf(new String[]{
                        typeKey,
                        current2,
                        String.valueOf(txn.amountPaise),
                        match,
                        String.valueOf(bucket)
                }), "|", null, 62);

                // A later entry whose key was already seen is skipped.
                boolean dup = seen.contains(joined);
                if (dup) continue;

                seen.add(joined);
                published.add(txn);
            }
        }

        // Writes back only when filtering or deduplication removed something, and then stores at
        // most the first 240 entries. The list returned to the caller is not cut to 240.
        if (published.size() != list.size()) {
            saveTransactions(CollectionUtils2.take(240, published));
        }

        return published;
    }

    /**
     * Replaces the whole stored array with the given list, in the list's order. Balance, location
     * label and coordinates are written only when present, matching the sentinel defaults
     * loadTransactions reads.
     */
    public void saveTransactions(List list) {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Object item : list) {
                WalletTxn txn = (WalletTxn) item;
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("txnId", txn.txnId);
                jsonObject.put("partyName", txn.partyName);
                jsonObject.put("amountPaise", txn.amountPaise);
                jsonObject.put("type", txn.type);
                jsonObject.put("status", txn.status);
                jsonObject.put("note", txn.note);
                jsonObject.put("dateTime", txn.dateTime);
                jsonObject.put("createdAt", txn.createdAt);
                jsonObject.put("partyWalletId", txn.partyWalletId);
                jsonObject.put("partyMobile", txn.partyMobile);
                jsonObject.put("partyUpiId", txn.partyUpiId);
                if (txn.balanceAfterPaise != null) {
                    jsonObject.put("balanceAfterPaise", txn.balanceAfterPaise.longValue());
                }
                if (!StringsKt.isBlank(txn.locationLabel)) {
                    jsonObject.put("locationLabel", txn.locationLabel);
                }
                if (txn.locationLat != null) {
                    jsonObject.put("locationLat", txn.locationLat.doubleValue());
                }
                if (txn.locationLng != null) {
                    jsonObject.put("locationLng", txn.locationLng.doubleValue());
                }
                jsonArray.put(jsonObject);
            }
            // apply() writes to disk asynchronously, but later reads through this
            // SharedPreferences object see the new value at once.
            this.prefs.edit().putString("wallet_items", jsonArray.toString()).apply();
        } catch (Throwable t) {
            // JSONException from put, for example for a NaN or infinite double, escapes unchecked
            // through sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Keeps the saved offer IDs that still appear in PromoCodes.promoOffers, in the order the
     * stored set iterates. When none were saved or none remain, it returns
     * PromoCodes.promoCodeSet.
     */
    public LinkedHashSet getVisibleOfferIds() {
        Iterable iterable = null;
        Set<String> raw = this.prefs.getStringSet("visible_offer_ids", null);
        if (raw != null) {
            Iterable mutable = CollectionsKt.toMutableSet(raw);
            iterable = mutable;
        }
        if (iterable == null) {
            iterable = EmptySet.INSTANCE;
        }
        Iterable allOffers = PromoCodes.promoOffers;
        HashSet knownIds = new HashSet();
        for (OfferItem offer : (Iterable<OfferItem>) allOffers) {
            knownIds.add(offer.id);
        }
        LinkedHashSet result = new LinkedHashSet();
        for (Object o : iterable) {
            Object id = o;
            if (knownIds.contains((String) id)) {
                result.add(id);
            }
        }
        if (result.isEmpty()) {
            return PromoCodes.promoCodeSet;
        }
        return result;
    }

    public WalletTransactionStore(OfferActivity activity) {
        // Opens the home_offer_slider file instead of a per-user transaction file;
        // getVisibleOfferIds reads visible_offer_ids from it.
        this.prefs = activity.getSharedPreferences("home_offer_slider", 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }
}
