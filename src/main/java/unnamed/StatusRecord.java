/*
 * Immutable value of four strings exactly as received. amount stays text, so any parsing into
 * numbers is left to the screens that show it.
 */
package unnamed;

/**
 * One balance (wallet load) request from wallet_hub.php?action=summary: amount in rupees as text
 * and its status (pending, processing, approved, rejected, failed, ...).
 */
public final class StatusRecord {
    public final String id;
    public final String amount;
    public final String status;
    public final String createdAt;

    public StatusRecord(String id, String amount, String status, String createdAt) {
        this.id = id;
        this.amount = amount;
        this.status = status;
        this.createdAt = createdAt;
    }
}
