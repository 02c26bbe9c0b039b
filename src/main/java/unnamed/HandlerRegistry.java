/*
 * Takes a snapshot of a builder's two handler maps, one keyed by type and one by name. Copying
 * into new HashMaps means later builder edits don't reach the registry, though the copy is shallow
 * and values are shared.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
    public final HashMap byType;
    public final HashMap byName;

    public HandlerRegistry(Builder builder) {
        this.byType = new HashMap((HashMap) builder.byType);
        this.byName = new HashMap((HashMap) builder.byName);
    }
}
