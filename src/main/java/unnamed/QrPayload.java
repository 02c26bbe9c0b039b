/*
 * Immutable holder for one decoded scan; the constructor stores each value exactly as passed, with
 * no trimming or checks.
 */
package unnamed;

/**
 * What MainActivity.handleQrPayload read from a scanned code: type "UPI" or "Wallet", the payee
 * name, the account (UPI id or wallet id), the amount as scanned (null when the code has none) and
 * a reference (UPI transaction id, or the payee's utick id for wallet codes; may be null).
 */
public final class QrPayload {
    public final String type;
    public final String name;
    public final String account;
    /**
     * Kept as scanned text, not a number, so a malformed amount survives here and must be checked
     * where it is parsed.
     */
    public final String amount;
    public final String reference;

    public QrPayload(String type, String name, String account, String amount, String reference) {
        this.type = type;
        this.name = name;
        this.account = account;
        this.amount = amount;
        this.reference = reference;
    }
}
