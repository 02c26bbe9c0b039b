/*
 * Immutable pairing of a long timestamp with a Payload, both set at construction.
 */
package unnamed;

public final class TimedEntry {
    public final long timestamp;
    public final Payload payload;

    public TimedEntry(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
