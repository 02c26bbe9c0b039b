/*
 * Immutable value holder: all four fields are set once in the constructor and never change, so a
 * changed message needs a new bubble.
 */
package unnamed;

/**
 * One message of the pay-anyone chat: outgoing ones sit on the right, incoming ones on the left.
 * payment is the transaction the message shows, or null for a plain text message.
 */
public final class MessageBubble {
    public final boolean outgoing;
    public final String text;
    public final String time;
    public final PaymentItem payment;

    public MessageBubble(boolean outgoing, String text, String time, PaymentItem payment) {
        this.outgoing = outgoing;
        this.text = text;
        this.time = time;
        this.payment = payment;
    }
}
