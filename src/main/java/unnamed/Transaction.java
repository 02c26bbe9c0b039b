/*
 * A plain value row for the wallet history list; every field is set once in the constructor and
 * never changes.
 */
package unnamed;

/**
 * One row of the wallet history list (built by WalletActivity, shown by ExpenseListPresenter):
 * its key, title and subtitle, the reference id, the amount in paise (always positive, direction
 * in incoming), the status key, the time in epoch ms and its date text, the detail line, the note
 * and the text searched by the search box. id is the key and txnId the reference under the names
 * the row listeners read.
 */
public final class Transaction {
    public final String key;
    public final String title;
    public final String subtitle;
    public final String reference;
    /**
     * Example: 12500 with incoming false reads as ₹125.00 sent, and with incoming true as ₹125.00
     * received.
     */
    public final long amount;
    public final boolean incoming;
    public final String status;
    public final long timestamp;
    public final String date;
    public final String detail;
    public final String note;
    /**
     * searchText is stored as given; nothing here builds it or changes its case.
     */
    public final String searchText;
    /**
     * Aliases: id always equals key and txnId always equals reference, because the constructor
     * copies them.
     */
    public final String id;
    public final String txnId;

    public Transaction(String key, String title, String subtitle, String reference, long amount, boolean incoming,
                       String status, long timestamp, String date, String detail, String note, String searchText) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.reference = reference;
        this.amount = amount;
        this.incoming = incoming;
        this.status = status;
        this.timestamp = timestamp;
        this.date = date;
        this.detail = detail;
        this.note = note;
        this.searchText = searchText;
        this.id = key;
        this.txnId = reference;
    }

    @Override
    public final String toString() {
        // Only key, title, reference, amount, incoming, status and timestamp are printed;
        // subtitle, date, detail, note and search text stay out of the string.
        return "Transaction(key=" + key + ", title=" + title + ", reference=" + reference + ", amount=" + amount
                + ", incoming=" + incoming + ", status=" + status + ", timestamp=" + timestamp + ")";
    }
}
