/*
 * Immutable except for the payload array, which is shared with the caller and not copied.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** An event to send: its name, encoded payload and the metadata a backend adds. */
public final class TransportEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata;

    public TransportEvent(String name, byte[] payload, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        // Copied in insertion order and wrapped read-only, so later changes to the caller's map
        // don't show; a null map throws.
        this.metadata = Collections.unmodifiableMap(new LinkedHashMap<>(metadata));
    }

    /** A copy with the given metadata added to this event's. */
    public TransportEvent withMetadata(Map<String, String> extra) {
        LinkedHashMap<String, String> merged = new LinkedHashMap<>(this.metadata);
        // Extra keys win on a clash: {a=1} plus {a=2, b=3} gives {a=2, b=3}.
        merged.putAll(extra);
        return new TransportEvent(this.name, this.payload, merged);
    }
}
