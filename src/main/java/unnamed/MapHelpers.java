/*
 * Static helpers that build insertion-ordered maps from Pair2 entries and look up keys strictly.
 * Map sizing goes through mapCapacity, so a LinkedHashMap with the default 0.75 load factor holds
 * all pairs without resizing. A later pair with the same first value overwrites an earlier one.
 * Empty input to mapOf and mapOfList gives the Kotlin empty map, while toLinkedHashMap always
 * returns a new map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.collections.MapsKt;

public abstract class MapHelpers extends BarcodeFormats {

    /**
     * A key that is present with a null value returns null, and only an absent key throws
     * NoSuchElementException.
     */
    public static Object getOrThrow(String key, Map map) {
        map.getClass();
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            NoSuchElementException exception = new NoSuchElementException("Key " + key + " is missing in the map.");
            throw exception;
        } else {
            return value;
        }
    }

    public static LinkedHashMap toLinkedHashMap(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap(MapHelpers.mapCapacity(pairs.length));
        Pair2[] array = pairs;
        int i = 0;

        for(int count = pairs.length; i < count; ++i) {
            Pair2 pair = array[i];
            map.put(pair.first, pair.second);
        }

        return map;
    }

    /**
     * Negative sizes pass through unchanged and sizes 0 to 2 get one extra slot. Larger sizes are
     * divided by the load factor, e.g. 12 becomes 12 / 0.75 + 1 = 17.
     */
    public static int mapCapacity(int size) {
        if (size < 0) {
            return size;
        } else if (size < 3) {
            return size + 1;
        } else {
            // From 2^30 upward the capacity is capped at Integer.MAX_VALUE.
            return size < 1073741824 ? (int)((float)size / 0.75F + 1.0F) : Integer.MAX_VALUE;
        }
    }

    public static Map mapOf(Pair2... pairs) {
        if (pairs.length > 0) {
            LinkedHashMap map = new LinkedHashMap(mapCapacity(pairs.length));
            Pair2[] array = pairs;
            int i = 0;

            for(int count = pairs.length; i < count; ++i) {
                Pair2 pair = array[i];
                map.put(pair.first, pair.second);
            }

            return (Map)map;
        } else {
            return MapsKt.emptyMap();
        }
    }

    public static Map mapOfList(ArrayList list) {
        switch (list.size()) {
            case 0:
                return MapsKt.emptyMap();
            case 1:
                Pair2 single = (Pair2)list.get(0);
                single.getClass();
                // A single pair becomes an immutable singleton map, which rejects later puts.
                Map singleMap = Collections.singletonMap(single.first, single.second);
                singleMap.getClass();
                return (Map)singleMap;
            default:
                LinkedHashMap map = new LinkedHashMap(mapCapacity(list.size()));
                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    Pair2 pair = (Pair2)iterator.next();
                    map.put(pair.first, pair.second);
                }

                return (Map)map;
        }
    }
}
