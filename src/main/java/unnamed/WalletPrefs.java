/*
 * Wraps one SharedPreferences store chosen at construction, with read and write helpers for each
 * use. Bill reminders, saved cards and FASTags are kept as JSON arrays. It also keeps a wallet
 * balance, wallet and UPI ids, and per-user local, remote, pending and pending-attempt entries
 * whose keys end in encodeKey of the id. Nothing checks mode before a helper runs, so callers must
 * use each helper on the store it belongs to. Writes go through apply(), and readers turn missing
 * or malformed data into defaults or empty lists rather than throwing.
 */
package unnamed;

import talrotor.recharge.BillRemindersActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.Result.Failure;

/*
 WalletPrefs wraps one SharedPreferences store; the mode selects which one
 (bill reminders, saved cards, saved FASTags, wallet data or profile images).
*/
public final class WalletPrefs {
    /**
     * Set by every constructor. Only getSavedItems reads it, treating 1 as cards and anything else
     * as FASTags.
     */
    public final int mode;
    public final SharedPreferences prefs;

    /**
     * Always mode 0. The argument 0 in getSharedPreferences is MODE_PRIVATE, as in the other
     * getSharedPreferences calls here.
     */
    public WalletPrefs(BillRemindersActivity context) {
        this.mode = 0;
        this.prefs = context.getSharedPreferences("bill_reminders_store", 0);
    }

    public WalletPrefs(Context context, int mode) {
        this.mode = mode;
        // Mode 2 opens the FASTag store, and any other value, 1 included, opens the credit card
        // store.
        switch (mode) {
            case 2:
                this.prefs = context.getSharedPreferences("ak_saved_fastags_v1", 0);
                return;
            default:
                this.prefs = context.getSharedPreferences("ak_saved_credit_cards_v1", 0);
                return;
        }
    }

    /* Mode 4 opens the wallet store; other modes open the encrypted profile image store, falling back to a plain one. */
    public WalletPrefs(BaseActivity activity, int mode) {
        this.mode = mode;
        switch (mode) {
            case 4:
                this.prefs = activity.getSharedPreferences("wallet_prefs", 0);
                break;
            default: {
                // result holds either the created store or a Failure. Any Throwable from building
                // the key or creating the store switches to the plain profile_image_store_fallback
                // store, whose entries are separate from the other store.
                Object result;
                try {
                    Logger2 keyBuilder = new Logger2(activity);
                    keyBuilder.applyDefaultKeyScheme();
                    result = PreferencesHolder.create(activity, "profile_image_store", keyBuilder.build());
                } catch (Throwable t) {
                    result = new Failure(t);
                }
                SharedPreferences sp = (SharedPreferences) (Result.exceptionOrNull(result) != null
                                                            ? activity.getSharedPreferences("profile_image_store_fallback", 0)
                                                            : result);
                this.prefs = sp;
                break;
            }
        }
    }

    /* Returns locally cached wallet balance in paise. */
    public long getBalance() {
        // Returns 0 when no balance was ever stored.
        return this.prefs.getLong("balance_paise", 0L);
    }

    /* Removes the local entry for the given user. */
    public void removeLocal(String userId) {
        // Key example: user "42" becomes "local_NDI=".
        String key = "local_" + encodeKey(userId);
        this.prefs.edit().remove(key).apply();
    }

    /* Reads the local entry for the given user. */
    public String getLocal(String userId) {
        String key = "local_" + encodeKey(userId);
        return this.prefs.getString(key, null);
    }
    
    public List getReminders() {
        // A missing key reads as "", which is blank and yields Kotlin's shared empty list.
        String raw = this.prefs.getString("reminders", "");
        EmptyList empty = EmptyList.INSTANCE;
      
        if (raw == null || StringsKt.isBlank(raw)) {
            return empty;
        }
       
        Object parsed;

        try {
            parsed = new JSONArray(raw);
        } catch (Throwable t) {
            parsed = new Failure(t);
        }
        // Unparsable text becomes a Failure and then null, so corrupt data reads as no reminders.
        JSONArray arr = (JSONArray) (parsed instanceof Failure ? null : parsed);
        
        if (arr == null) {
            return empty;
        }
      
        Collection<BillReminder> items = new ArrayList<>();
        int i = 0;
        for (int n = arr.length(); i < n; i++) {
            JSONObject o = arr.optJSONObject(i);
          
            // Non-object entries and entries with a blank trimmed title are skipped.
            if (o == null) continue;
            String title = StringsKt.trim(o.optString("title")).toString();
            if (StringsKt.isBlank(title)) continue;
            // A missing id falls back to the position, so the third entry without an id gets 2.
            // dueAt falls back to 0.
            long id = o.optLong("id", i);
            String amount = StringsKt.trim(o.optString("amount")).toString();
            long dueAt = o.optLong("dueAt", 0L);
            items.add(new BillReminder(id, title, amount, dueAt));
        }
      
        // Returns a new list ordered by SortKeyComparator(7), not in the stored order.
        return CollectionsKt.sortedWith(items, new SortKeyComparator(7));
        
    }

    public void setBalance(long balancePaise) {
        // Negative amounts are stored as 0, so setBalance(-500) leaves a balance of 0.
        long value = balancePaise < 0L ? 0L : balancePaise;
        this.prefs.edit().putLong("balance_paise", value).apply();
    }

    public void putLocal(String userId, String walletId) {
        String key = "local_" + encodeKey(userId);
        this.prefs.edit().putString(key, walletId).apply();
    }

    /* Stores the pending value for a session; removes the entry if blank. */
    public void putPending(String sessionId, String requestId) {
        android.content.SharedPreferences.Editor editor = this.prefs.edit();
        // Null is treated like blank, removing the session's pending_ entry.
        if (requestId == null || StringsKt.isBlank(requestId)) {
            editor.remove("pending_" + encodeKey(sessionId));
        } else {
            editor.putString("pending_" + encodeKey(sessionId), requestId);
        }
        editor.apply();
    }

    public void putRemote(String userId, String walletId) {
        String key = "remote_" + encodeKey(userId);
        this.prefs.edit().putString(key, walletId).apply();
    }

    /**
     * Replaces the whole "reminders" array with the given list. JSON errors propagate unchanged
     * through sneakyThrow.
     */
    public void saveReminders(ArrayList<BillReminder> reminders) {
        try {
            JSONArray arr = new JSONArray();
         
            for (BillReminder r : reminders) {
                JSONObject obj = new JSONObject().put("id", r.id).put("title", r.title).put("amount", r.amount).put("dueAt", r.dueAt);
                arr.put(obj);
            }
            this.prefs.edit().putString("reminders", arr.toString()).apply();
        } catch (Throwable t) {
                throw sneakyThrow(t);
        }
    }

    /**
     * Replaces the whole "cards" array, writing only the four fields that getSavedItems reads
     * back.
     */
    public void saveCards(List<SavedCard> items) {
        JSONArray arr;
        try {
            arr = new JSONArray();
            for (SavedCard c : (List<SavedCard>) items) {
                JSONObject obj = new JSONObject()
                        .put("bankCode", c.bankCode)
                        .put("bankName", c.bankName)
                        .put("logoUrl", c.logoUrl)
                        .put("last4", c.last4);
                arr.put(obj);
            }
            this.prefs.edit().putString("cards", arr.toString()).apply();
        } catch (Throwable t) {
                throw sneakyThrow(t);
        }
    }

    /* Stores the pending attempt value for a session. */
    public void putPendingAttempt(String sessionId, long count) {
        this.prefs.edit().putLong("pending_attempt_" + encodeKey(sessionId), count).apply();
    }

    /* Generates and persists a new wallet ID if none exists. */
    public String getOrCreateWalletId() {
        String existing = this.prefs.getString("wallet_id", null);
        // An existing blank id is treated as missing and overwritten.
        if (existing != null && !StringsKt.isBlank(existing)) {
            return existing;
        }
        // The id is "AKS" plus the first 9 characters of a random UUID with hyphens removed,
        // uppercased under Locale.US: 12 characters in all. For example, UUID 1b4e28ba-2fa1-...
        // gives AKS1B4E28BA2.
        String candidate = "AKS" + StringsKt.take(StringUtils2.replaceAll(UUID.randomUUID().toString(), "-", "", false).toUpperCase(Locale.US), 9);
        this.prefs.edit().putString("wallet_id", candidate).apply();
        return candidate;
    }

    /* Stores wallet ID and optional UPI identifier. */
    public static void saveWalletIds(WalletPrefs walletPrefs,
                                                 String walletId,
                                                 String upiId) {
        String safeWalletId = StringsKt.trim(walletId).toString();
      
        // A blank wallet id writes nothing, not even a valid UPI id.
        if (StringsKt.isBlank(safeWalletId)) {
            return;
        }

        android.content.SharedPreferences.Editor editor =
                walletPrefs.prefs.edit().putString("wallet_id", safeWalletId);

        // A null or blank UPI id leaves any stored upi_id unchanged; this method never clears it.
        if (upiId != null) {
            String safeUpiId = StringsKt.trim(upiId).toString();
            if (safeUpiId == null) safeUpiId = null;
            else {
                safeUpiId = StringsKt.isBlank(safeUpiId) ? null : safeUpiId;
            }
            if (safeUpiId != null) {
                editor.putString("upi_id", safeUpiId);
            }
        }
        editor.apply();
    }
    

    /* Mode 1 reads saved cards; other modes read saved FASTags. */
    public List getSavedItems() {
        int mode = this.mode;
        SharedPreferences prefs = this.prefs;
        switch (mode) {
            case 1: {
                Object parsed;

                try {
                    parsed = new JSONArray(prefs.getString(
                            "cards",
                            "[]"
                    ));
                } catch (Throwable t) {
                    parsed = new Failure(t);
                }

                // Unparsable "cards" text becomes an empty array, so the result is an empty list.
                JSONArray arr = (JSONArray) (Result.exceptionOrNull(parsed) != null ? new JSONArray() : parsed);
                List items = CollectionsKt.createListBuilder();
                int i = 0;
                for (int n = arr.length(); i < n; i++) {
                    JSONObject o = arr.optJSONObject(i);
                    if (o == null) continue;

                    String bankCode = o.optString("bankCode");
                    String bankName = JsonReadUtils.optStringChecked(bankCode, "bankName", o);
                    String logoUrl = o.optString("logoUrl");
                    String last4 = JsonReadUtils.optStringChecked(logoUrl, "last4", o);
                    SavedCard item = new SavedCard(bankCode, bankName, logoUrl, last4);
                    // A card is kept only when bankCode is not blank and last4 passes regexMatches
                    // against four digits, such as "1234".
                    if (!StringsKt.isBlank(bankCode) && CodeHelpers.regexMatches("\\d{4}", last4)) {
                        items.add(item);
                    }
                }
                // Accepted entries keep their stored order.
                return CollectionsKt.build(items);
            }
            default: {
                Object parsed;

                try {
                    parsed = new JSONArray(prefs.getString(
                            "tags",
                            "[]"
                    ));
                } catch (Throwable t) {
                    parsed = new Failure(t);
                }

                JSONArray arr = (JSONArray) (Result.exceptionOrNull(parsed) != null ? new JSONArray() : parsed);

                List items = CollectionsKt.createListBuilder();
                int i = 0;
                for (int n = arr.length(); i < n; i++) {
                    JSONObject o = arr.optJSONObject(i);
                    if (o == null) continue;

                    String providerName = o.optString("providerName");
                    String fetchCode = JsonReadUtils.optStringChecked(providerName, "fetchCode", o);
                    String paymentCode = o.optString("paymentCode");
                    String logoUrl = JsonReadUtils.optStringChecked(paymentCode, "logoUrl", o);
                    // optString returns "" for a missing key, so an absent vehicle becomes "" and
                    // the entry is dropped below.
                    String vehicle = Objects.requireNonNull(o.optString("vehicle"));
                    FastagProvider item = new FastagProvider(
                            providerName,
                            fetchCode,
                            paymentCode,
                            logoUrl,
                            vehicle
                    );

                    // providerName, fetchCode, paymentCode and vehicle must be non-blank, while
                    // logoUrl may be blank.
                    if (!StringsKt.isBlank(providerName)
                            && !StringsKt.isBlank(fetchCode)
                            && !StringsKt.isBlank(paymentCode)
                            && !StringsKt.isBlank(vehicle)) {
                        items.add(item);
                    }
                }
                return CollectionsKt.build(items);
            }
        }
    }

 
    /* The profile image store's key for an identifier (encodeKey). */

    /* Stores the local image path for the user; a null or blank path removes it. */
    public void setLocalPath(String userId, String path) {
        // Both branches use the same local_ key, so a later getLocal returns this path or null.
        if (path == null || StringsKt.isBlank(path)) {
            removeLocal(userId);
        } else {
            putLocal(userId, path);
        }
    }

    /* Stores the time of the last pending-upload attempt for the user. */

    /* Drops the pending upload entry of the user. */
    public void clearCache(String userId) {
        // A null request id makes putPending remove the user's pending_ entry.
        putPending(userId, null);
    }

    /* Lets the stored remote image stand for the user: the local image entry is removed. */

    /* Base64-encodes the trimmed key, using "guest" when it is blank. */
    public static String encodeKey(String rawKey) {
        // Trimming makes " 42 " and "42" share a key, and every blank id shares the "guest" key
        // "Z3Vlc3Q=". Flag 2 is Base64.NO_WRAP, so no line breaks are added.
        String cleaned = StringsKt.trim(rawKey).toString();
        String keySource = StringsKt.isBlank(cleaned) ? "guest" : cleaned;
        byte[] utf8Bytes = keySource.getBytes(Charsets.UTF_8);
        return Base64.encodeToString(utf8Bytes, 2);
    }

    /**
     * Lets the checked JSONException from JSONObject.put leave saveReminders and saveCards without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
