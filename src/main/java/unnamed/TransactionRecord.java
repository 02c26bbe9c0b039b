/*
 * Builds one wallet history entry from nullable parts. The main constructor turns text into
 * non-null values and derives the alias fields, the parsed time and the debit flag once. The chat
 * constructor funnels into the main one and then overrides timestamp. copy rebuilds through the
 * main constructor with a new txnId, so every derived field is computed again from the stored
 * values.
 */
package unnamed;

import java.util.Locale;

/**
 * One wallet history entry (wallet_hub.php?action=summary transactions, or a locally stored
 * wallet transaction). amount is rupees as text. note/description and date/createdAt are the same
 * values under the names the screens read.
 */
public final class TransactionRecord {
    public final String amount;
    public final String type;
    public final String direction;
    public final String status;
    public final String note;
    public final String description;
    public final String date;
    public final String createdAt;
    public final String counterparty;
    public final String txnId;
    public final String accountId;
    public final String walletId;
    public final String phone;
    public final String mobile;
    public final String upiHandle;
    public final String upiId;
    public final Long balanceAfterPaise;
    public final String metadata;
    public final Double latitude;
    public final Double longitude;
    /**
     * The same values under the names the history screen reads: the counterparty as payee name,
     * the account id, phone and UPI handle as party key, phone and UPI, the direction as category,
     * the date as dateTime, the description as narration, the account id as subtitle, the metadata
     * (location) as responseCode, and the date in epoch ms (0 when it does not parse).
     */
    public final String payeeName;
    public final String partyKey;
    public final String partyPhone;
    public final String partyUpi;
    public final String category;
    public final String dateTime;
    public final String narration;
    public final String subtitle;
    public final String responseCode;
    public final long epochMillis;
    /**
     * More names the screens read: the date text, the note as message or short message, the
     * counterparty as party name, the account id as account reference and the id as reference.
     * timestamp is the date parsed to epoch milliseconds (0 when it does not parse); debit tells
     * an outgoing record (direction DEBIT, or type DEBIT when the direction is blank).
     */
    public final String dateText;
    public final String message;
    public final String shortMessage;
    public final String partyName;
    public final String accountRef;
    public final String txnRef;
    /**
     * Not final, so the chat constructor can replace the parsed time after delegating; as a public
     * field, other code can change it too.
     */
    public long timestamp;
    public final boolean debit;

    /**
     * defaults is the Kotlin default-argument mask the callers pass; every argument is given here,
     * null text becoming "".
     */
    public TransactionRecord(String amount, String type, String direction, String status, String note, String date,
                             String counterparty, String txnId, String accountId, String phone, String upiHandle,
                             Long balanceAfterPaise, String metadata, Double latitude, Double longitude, int defaults) {
        // Each text argument below turns null into "", so the text fields are never null; the
        // aliases copy the already normalized value.
        this.amount = amount == null ? "" : amount;
        this.type = type == null ? "" : type;
        this.direction = direction == null ? "" : direction;
        this.status = status == null ? "" : status;
        this.note = note == null ? "" : note;
        this.description = this.note;
        this.date = date == null ? "" : date;
        this.createdAt = this.date;
        this.counterparty = counterparty == null ? "" : counterparty;
        this.txnId = txnId == null ? "" : txnId;
        this.accountId = accountId == null ? "" : accountId;
        this.walletId = this.accountId;
        this.phone = phone == null ? "" : phone;
        this.mobile = this.phone;
        this.upiHandle = upiHandle == null ? "" : upiHandle;
        this.upiId = this.upiHandle;
        // These four stay nullable: a missing balance, metadata or coordinate is kept as null.
        this.balanceAfterPaise = balanceAfterPaise;
        this.metadata = metadata;
        this.latitude = latitude;
        this.longitude = longitude;
        this.payeeName = this.counterparty;
        this.partyKey = this.accountId;
        this.partyPhone = this.phone;
        this.partyUpi = this.upiHandle;
        this.category = this.direction;
        this.dateTime = this.date;
        this.narration = this.description;
        this.subtitle = this.accountId;
        // Unlike metadata, which may stay null, responseCode is always a string.
        this.responseCode = metadata == null ? "" : metadata;
        // Parsed from the normalized date text, so an empty date still goes through
        // DateParser.parseDate.
        this.epochMillis = DateParser.parseDate(this.date);
        this.dateText = this.date;
        this.message = this.note;
        this.shortMessage = this.note;
        this.partyName = this.counterparty;
        this.accountRef = this.accountId;
        this.txnRef = this.txnId;
        // Starts equal to epochMillis; within this class only the chat constructor sets a
        // different value afterwards.
        this.timestamp = this.epochMillis;
        // A blank or whitespace-only direction falls back to type: direction " " with type "debit"
        // gives flow "debit".
        String flow = this.direction.trim().isEmpty() ? this.type : this.direction;
        // The test is trimmed and ignores case, so " Debit " counts; any other text, empty
        // included, gives false. Example: direction CREDIT with type DEBIT is not a debit, because
        // a non-blank direction wins.
        this.debit = flow.trim().equalsIgnoreCase("DEBIT");
    }

    /**
     * A chat entry as the pay-anyone chat rebuilds it: the key text (the id), the time in epoch
     * milliseconds and its display text, the direction, the amount in paise, the note, the
     * transaction reference (the id again, kept as txnRef), the mobile, the id and the status. The
     * payee's account is left blank, so the chat falls back to its recipient's.
     */
    public TransactionRecord(String key, long timestamp, String dateText, boolean debit, long amountPaise, String note,
                             String reference, String mobile, String txnId, String status) {
        // Paise become rupee text with two decimals under Locale.US, so the separator is always a
        // dot: 12345 gives "123.45". Both type and direction get DEBIT or CREDIT, so the debit
        // flag matches the argument, and the optional objects are null.
        this(String.format(Locale.US, "%.2f", amountPaise / 100.0), debit ? "DEBIT" : "CREDIT", debit ? "DEBIT" : "CREDIT",
                status, note, dateText, "", txnId, "", mobile, "", null, null, null, null, 0);
        // Runs after delegation, so the given time replaces the one parsed from dateText, while
        // epochMillis keeps the parsed value.
        this.timestamp = timestamp;
    }

    /**
     * A copy with another txnId, in the form of Kotlin's copy with defaults that the callers use:
     * only the txnId argument is given, the null ones and the mask keep this record's values.
     */
    public static TransactionRecord copy(TransactionRecord record, String unchangedBefore, String txnId, String unchangedAfter, int defaults) {
        // Every field but txnId comes from the record, so txnRef follows the new id, and a null
        // txnId becomes "". Because this goes through the main constructor, timestamp is parsed
        // again from date, so a time set by the chat constructor is not carried over.
        return new TransactionRecord(record.amount, record.type, record.direction, record.status, record.note, record.date,
                record.counterparty, txnId, record.accountId, record.phone, record.upiHandle, record.balanceAfterPaise,
                record.metadata, record.latitude, record.longitude, defaults);
    }
}
