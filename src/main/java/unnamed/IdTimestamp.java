/*
 * Holds an int id paired with a long timestamp, both fixed at construction.
 */
package unnamed;

public final class IdTimestamp {
    public final int id;
    public final long timestamp;

    public IdTimestamp(int id, long timestamp) {
        this.id = id;
        this.timestamp = timestamp;
    }
}
