/*
 * Immutable four-string payload; an empty reference means the ticket is tied to no transaction.
 */
package unnamed;

/**
 * A new support ticket as WalletHubClient.createSupportTicket sends it; reference is the
 * transaction the ticket is about (the chat shows it), or "".
 */
public final class SupportTicketRequest {
    public final String subject;
    public final String message;
    public final String reference;
    public final String priority;

    /**
     * Parameters come in the order subject, message, reference, priority. All are strings, so a
     * swap would still compile.
     */
    public SupportTicketRequest(String subject, String message, String reference, String priority) {
        this.subject = subject;
        this.message = message;
        this.reference = reference;
        this.priority = priority;
    }
}
