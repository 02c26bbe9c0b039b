/*
 * Immutable server record of one ticket. Every field is a string, including status and the
 * timestamps, so comparing and parsing dates are left to callers.
 */
package unnamed;

/**
 * One support ticket from support-chat-handler.php. ticketId is the same id as id.
 */
public final class SupportTicket {
    public final String id;
    public final String ticketId;
    public final String subject;
    public final String status;
    public final String category;
    public final String description;
    public final String transactionRef;
    public final String priority;
    public final String createdAt;
    public final String updatedAt;

    /**
     * There is no separate ticketId parameter: the field copies id, so the two names always hold
     * the same value and callers may use either.
     */
    public SupportTicket(String id, String subject, String status, String category, String description, String transactionRef,
                         String priority, String createdAt, String updatedAt) {
        this.id = id;
        this.ticketId = id;
        this.subject = subject;
        this.status = status;
        this.category = category;
        this.description = description;
        this.transactionRef = transactionRef;
        this.priority = priority;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }
}
