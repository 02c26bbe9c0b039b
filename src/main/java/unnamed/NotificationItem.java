/*
 * Immutable item whose alias fields are fixed in the constructor: body always equals message,
 * sender and subtitle equal type, and muted equals read.
 */
package unnamed;

/**
 * One entry of the in-app notification list ("notification_center_prefs" items_json): id, title,
 * message, type (its category or source: "Wallet", "Transaction", "Server", "General"), time in
 * epoch millis and whether it was read. The list screens read the message as body, the type as
 * sender or subtitle and the read flag as muted (no unread dot).
 */
public final class NotificationItem {
    public final String id;
    public final String title;
    public final String message;
    public final String type;
    public final long timestamp;
    public final boolean read;
    public final String body;
    public final String sender;
    public final String subtitle;
    public final boolean muted;

    /**
     * Changing the read state means building a new item. read and muted cannot drift apart,
     * because both are final and set together.
     */
    public NotificationItem(String id, String title, String message, String type, long timestamp, boolean read) {
        this.id = id;
        this.title = title;
        this.message = message;
        this.type = type;
        this.timestamp = timestamp;
        this.read = read;
        this.body = message;
        this.sender = type;
        this.subtitle = type;
        this.muted = read;
    }
}
