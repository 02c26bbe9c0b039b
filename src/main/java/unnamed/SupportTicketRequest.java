package unnamed;

/**
 * A new support ticket as WalletHubClient.createSupportTicket sends it.
 */
public final class SupportTicketRequest {
    public final String subject;
    public final String message;
    public final String contact;
    public final String priority;

    public SupportTicketRequest(String subject, String message, String contact, String priority) {
        this.subject = subject;
        this.message = message;
        this.contact = contact;
        this.priority = priority;
    }
}
