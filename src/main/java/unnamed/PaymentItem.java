/*
 * Each constructor fills its own use's fields from its arguments and sets the other use's text
 * fields to "". It also mirrors shared values under both names: transactionId and txnId always
 * hold the same text, and so do timeLabel and dateTime. Code reading either name therefore gets a
 * value, whichever constructor built the item. Nothing changes after construction.
 */
package unnamed;

/**
 * One payment of the pay-anyone chat, in its two uses: a history entry with the counterparty
 * (name, wallet account, UPI id), the amount in paise, whether it came in, the note, the
 * transaction id, the time text and time in epoch millis; and the receipt a chat bubble opens
 * (amount, to and from lines, transaction id, note, date text, location and receipt title).
 * Texts are never null.
 */
public final class PaymentItem {
    /**
     * Amount in paise, set by both constructors.
     */
    public final long amountPaise;
    public final String note;
    // history entry
    public final String transactionId;
    public final String counterpartyName;
    public final String counterpartyAccount;
    public final String counterpartyVpa;
    /**
     * Only the history constructor sets this; receipts are always false.
     */
    public final boolean incoming;
    public final String timeLabel;
    /**
     * Epoch millis for history entries; always 0 for receipts.
     */
    public final long createdAtMillis;
    // receipt
    public final String toText;
    public final String fromText;
    public final String txnId;
    public final String dateTime;
    public final String location;
    public final String titleOverride;

    /** A chat history entry. */
    public PaymentItem(String transactionId, String counterpartyName, String counterpartyAccount, String counterpartyVpa,
                       long amountPaise, boolean incoming, String note, String timeLabel, long createdAtMillis) {
        this.amountPaise = amountPaise;
        this.note = orEmpty(note);
        this.transactionId = orEmpty(transactionId);
        this.counterpartyName = orEmpty(counterpartyName);
        this.counterpartyAccount = orEmpty(counterpartyAccount);
        this.counterpartyVpa = orEmpty(counterpartyVpa);
        this.incoming = incoming;
        this.timeLabel = orEmpty(timeLabel);
        this.createdAtMillis = createdAtMillis;
        this.toText = "";
        this.fromText = "";
        // Mirrored so receipt code that reads txnId still finds the id on a history entry.
        this.txnId = this.transactionId;
        this.dateTime = this.timeLabel;
        this.location = "";
        this.titleOverride = "";
    }

    /** The receipt of a chat bubble. */
    public PaymentItem(long amountPaise, String toText, String fromText, String txnId, String note, String dateTime,
                       String location, String titleOverride) {
        this.amountPaise = amountPaise;
        this.note = orEmpty(note);
        this.toText = orEmpty(toText);
        this.fromText = orEmpty(fromText);
        this.txnId = orEmpty(txnId);
        this.dateTime = orEmpty(dateTime);
        this.location = orEmpty(location);
        this.titleOverride = orEmpty(titleOverride);
        // Mirrored the other way, so history code that reads transactionId works on a receipt.
        this.transactionId = this.txnId;
        this.counterpartyName = "";
        this.counterpartyAccount = "";
        this.counterpartyVpa = "";
        this.incoming = false;
        this.timeLabel = this.dateTime;
        this.createdAtMillis = 0L;
    }

    /**
     * Maps null to "" so the texts are never null.
     */
    private static String orEmpty(String value) {
        return value != null ? value : "";
    }
}
