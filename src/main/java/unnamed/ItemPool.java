/*
 * Adds no behaviour to SimpleArrayMap; the capacity constructor presizes storage for that many
 * entries.
 */
package unnamed;

import androidx.collection.SimpleArrayMap;

/** A small key-to-value cache (androidx SimpleArrayMap): wrapped menus, pending animation start times. */
public final class ItemPool extends SimpleArrayMap {
    public ItemPool() {
        super();
    }

    public ItemPool(int capacity) {
        super(capacity);
    }
}
