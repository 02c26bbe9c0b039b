/*
 * Mutable staging area of four untyped HashMaps, each created empty with the builder and filled
 * before it is copied.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Four maps being filled before a FragmentStore copies them. */
public final class TableBuilder {
    public final Map first = new HashMap();
    public final Map second = new HashMap();
    public final Map third = new HashMap();
    public final Map fourth = new HashMap();
}
