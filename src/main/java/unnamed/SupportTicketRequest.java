package unnamed;

/**
 * A new support ticket as WalletHubClient.createSupportTicket sends it.
 */
public final class SupportTicketRequest {
    public final String subject;
    public final String message;
    public final String contact;
    public final String priority;
    /** The transaction the ticket is about (the chat shows it), or "". */
    public final String reference;

    public SupportTicketRequest(String subject, String message, String contact, String priority) {
        this(subject, message, contact, priority, "");
    }

    public SupportTicketRequest(String subject, String message, String contact, String priority, String reference) {
        this.reference = reference;
        this.subject = subject;
        this.message = message;
        this.contact = contact;
        this.priority = priority;
    }
}
