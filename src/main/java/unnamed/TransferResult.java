/*
 * Holds the fields of a finished transfer response as given. Nothing is parsed, checked or
 * defaulted here, so any string is null if the caller passes null.
 */
package unnamed;

/**
 * A completed wallet transfer (wallet_hub.php?action=transfer). balance is the payer's new balance
 * in rupees; account is the payee's wallet id.
 */
public final class TransferResult {
    /**
     * A double of rupees, so 1234.5 means ₹1,234.50.
     */
    public final double balance;
    public final String account;
    public final String ifsc;
    public final String dateTime;
    public final String txnId;
    public final String note;
    public final String recipientName;
    public final String utr;
    public final String status;

    public TransferResult(double balance, String account, String ifsc, String dateTime, String txnId, String note,
                          String recipientName, String utr, String status) {
        this.balance = balance;
        this.account = account;
        this.ifsc = ifsc;
        this.dateTime = dateTime;
        this.txnId = txnId;
        this.note = note;
        this.recipientName = recipientName;
        this.utr = utr;
        this.status = status;
    }
}
