/*
 * Carries one support-chat response; ticket always holds the same object as selectedTicket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A support-chat answer: the user's tickets, the selected ticket (also under the name ticket, the
 * one just created) and its messages.
 */
public final class TicketState {
    public final List<SupportTicket> tickets;
    public final SupportTicket selectedTicket;
    public final SupportTicket ticket;
    public final ArrayList<TicketMessage> messages;
    public final String message;

    public TicketState(List<SupportTicket> tickets, SupportTicket selectedTicket, List<TicketMessage> messages, String message) {
        this.tickets = tickets;
        this.selectedTicket = selectedTicket;
        this.ticket = selectedTicket;
        // An ArrayList is kept as the caller's own object, so its later changes show here; another
        // list is copied, and a null list throws.
        this.messages = messages instanceof ArrayList ? (ArrayList<TicketMessage>) messages : new ArrayList<>(messages);
        this.message = message;
    }
}
