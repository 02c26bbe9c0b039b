/*
 * Immutable value holder: the constructor sets the nine texts once, and they are only read after
 * that.
 */
package unnamed;

/**
 * One wallet history entry with its counterparty, for the pay-anyone contact list: name, amount as
 * the server wrote it ("Rs. 1,234.50", "-50.00"), wallet id, mobile, UPI id and photo URL of the
 * counterparty, the date text, the direction (CREDIT/DEBIT or a sign) and the description. Texts
 * are never null.
 */
public final class HistoryTransaction {
    public final String counterpartyName;
    public final String amountText;
    public final String walletId;
    public final String mobile;
    public final String upiId;
    public final String profileImageUrl;
    public final String dateText;
    public final String direction;
    public final String description;

    /**
     * Each argument is stored exactly as given, in field order. Nothing here checks for null,
     * trims or parses the text, so the rule that texts are never null depends on whoever builds
     * the entry. The amount stays in the server's own wording, so any caller that needs a number
     * must parse it itself.
     */
    public HistoryTransaction(String counterpartyName, String amountText, String walletId, String mobile, String upiId,
                              String profileImageUrl, String dateText, String direction, String description) {
        this.counterpartyName = counterpartyName;
        this.amountText = amountText;
        this.walletId = walletId;
        this.mobile = mobile;
        this.upiId = upiId;
        this.profileImageUrl = profileImageUrl;
        this.dateText = dateText;
        this.direction = direction;
        this.description = description;
    }
}
