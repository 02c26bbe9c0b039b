/*
 * extractIds builds the ordered key list and buildKey takes its head, so a non-blank transaction
 * id always wins over order ids.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

/**
 * Keys that identify one wallet transaction for its alert, so the same entry seen by the wallet
 * screen and by BellWorker is announced once: the trimmed transaction id, then every gateway order
 * id ("APPW-...") named in the note, upper-cased and without repeats.
 */
public final class FingerprintHelper {
    public static final Pattern ORDER_ID = Pattern.compile("APPW-[A-Za-z0-9]+", Pattern.CASE_INSENSITIVE);

    private FingerprintHelper() {
    }

    public static List<String> extractIds(String note, String txnId) {
        List<String> keys = new ArrayList<>();
        // The transaction id is trimmed but not upper-cased, so it only dedupes against an order
        // id written in the same case.
        String id = txnId == null ? "" : StringsKt.trim(txnId).toString();
        if (!StringsKt.isBlank(id)) {
            keys.add(id);
        }
        if (note != null) {
            Matcher matcher = ORDER_ID.matcher(note);
            while (matcher.find()) {
                // Example: txnId " T9 " and note "ref appw-ab12, APPW-AB12" give ["T9",
                // "APPW-AB12"]. The match ignores case, and the upper-cased copies collapse into
                // one key.
                String orderId = matcher.group().toUpperCase(Locale.US);
                if (!keys.contains(orderId)) {
                    keys.add(orderId);
                }
            }
        }
        return keys;
    }

    /** The first key, used as the alert's dedupe hint; null when the entry has none. */
    public static String buildKey(String note, String txnId) {
        List<String> keys = extractIds(note, txnId);
        return keys.isEmpty() ? null : keys.get(0);
    }

}
