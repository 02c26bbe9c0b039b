/*
 * Immutable pair built from one server answer; count is stored as sent, not recomputed from items.
 */
package unnamed;

import java.util.List;

/**
 * The server's notifications answer: the unread count and the items.
 */
public final class NotificationBatch {
    public final int count;
    public final List<NotificationItem> items;

    public NotificationBatch(int count, List<NotificationItem> items) {
        this.count = count;
        this.items = items;
    }
}
