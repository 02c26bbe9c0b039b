/*
 * Immutable message record. All fields are strings, so createdAt must be parsed by whatever orders
 * or formats messages; ticketId links the message to its SupportTicket.
 */
package unnamed;

/**
 * One support-chat message; sender is "user", "system" or the support side.
 */
public final class TicketMessage {
    public final String id;
    public final String ticketId;
    public final String sender;
    public final String text;
    public final String createdAt;

    public TicketMessage(String id, String ticketId, String sender, String text, String createdAt) {
        this.id = id;
        this.ticketId = ticketId;
        this.sender = sender;
        this.text = text;
        this.createdAt = createdAt;
    }
}
