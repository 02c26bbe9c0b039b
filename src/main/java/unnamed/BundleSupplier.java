/*
 * Produces a Bundle from one of two sources chosen by kind: kind 0 delegates to a
 * FragmentManager's saveState, and any other kind treats source as a StateHolder. For a
 * StateHolder it first asks every registered Saveable, then every registered BundleSource, for its
 * current state and passes each result to putValue under the same key. Only after both loops does
 * it read the holder's values map and turn it into a Bundle through ActivityUtils.toBundle.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * kind selects the branch in getBundle, and source is cast to match it: a FragmentManager for kind
 * 0, a StateHolder for any other value, so a mismatched pair fails with a ClassCastException.
 */
public final class BundleSupplier implements BundleSource {

    public final int kind;
    public final Object source;

    public BundleSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle getBundle() {
        final int kind = this.kind;
        final Object source = this.source;
        switch (kind) {
            case 0:
                return ((FragmentManager) source).saveState();
        }
        StateHolder stateRegistry = (StateHolder) source;
        // Each registry map is copied before it is walked (shared empty map, singleton, or
        // LinkedHashMap copy in insertion order), so the registry map can change while the
        // providers run without disturbing this loop.
        LinkedHashMap map = (LinkedHashMap) stateRegistry.objects;
        map.getClass();
        int size = map.size();
        Map map2;
        if (size == 0) {
            map2 = MapConstants.EMPTY;
        } else if (size == 1) {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
            map2.getClass();
        } else {
            map2 = new LinkedHashMap(map);
        }

        Iterator it = map2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            stateRegistry.putValue(((Saveable) entry.getValue()).saveState(), str);
        }

        map = (LinkedHashMap) stateRegistry.bundles;
        map.getClass();
        size = map.size();
        if (size == 0) {
            map2 = MapConstants.EMPTY;
        } else if (size != 1) {
            map2 = new LinkedHashMap(map);
        } else {
            Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
            map2 = Collections.singletonMap(entry.getKey(), entry.getValue());
            map2.getClass();
        }

        it = map2.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            stateRegistry.putValue(((BundleSource) entry.getValue()).getBundle(), str);
        }

        // Values become key/value Pair2 entries in the map's insertion order; an empty map yields
        // a zero-length array, so the Bundle is built from no pairs.
        map = (LinkedHashMap) stateRegistry.values;
        Object holderArr;
        if (map.isEmpty()) {
            holderArr = new Pair2[0];
        } else {
            List list = new ArrayList(map.size());
            Iterator it2 = map.entrySet().iterator();
            while (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                String str = (String) entry.getKey();
                Object value = entry.getValue();
                list.add(new Pair2(str, value));
            }
            holderArr = list.toArray(new Pair2[0]);
        }
        return ActivityUtils.toBundle(Arrays.copyOf((Pair2[]) holderArr, ((Pair2[]) holderArr).length));
    }
}
