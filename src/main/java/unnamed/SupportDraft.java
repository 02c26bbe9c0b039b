/*
 * Immutable five-string value built from a receipt. It carries the fields only; joining the
 * subject and sending the request are left to the code that sends the ticket.
 */
package unnamed;

/**
 * A support ticket a receipt's "Report issue" button raises (ActionTask kind 5): its category and
 * subcategory (sent together as the ticket subject "category - subcategory"), the contact (the
 * order or local reference, sent as the ticket's reference), the message (the receipt details) and
 * the priority tag (the service type).
 */
public final class SupportDraft {
    public final String category;
    public final String subcategory;
    public final String contact;
    public final String message;
    public final String priority;

    /**
     * The arguments follow field order. They are all strings, so swapping contact and message
     * would still compile.
     */
    public SupportDraft(String category, String subcategory, String contact, String message, String priority) {
        this.category = category;
        this.subcategory = subcategory;
        this.contact = contact;
        this.message = message;
        this.priority = priority;
    }
}
