/*
 * Holds one process-wide raw WeakHashMap under several static names. Every field is the same
 * object, so an entry put through any name is seen through all of them, and it disappears once its
 * key view is garbage-collected.
 */
package unnamed;

import java.util.WeakHashMap;

/**
 * The per-view map that ViewCompat keeps (views are weak keys, so a view that is gone drops out
 * on its own). The screens read it just before they hand a view to ViewCompat; the field names
 * are the ones the callers use, and all of them are the same map.
 */
public final class ViewTagStore {
    public static final WeakHashMap viewMap = new WeakHashMap();
    public static final WeakHashMap tags = viewMap;
    public static final WeakHashMap tagMap = viewMap;
    public static final WeakHashMap store = viewMap;
    public static final WeakHashMap registry = viewMap;
    public static final WeakHashMap map = viewMap;
    public static final WeakHashMap views = viewMap;

    private ViewTagStore() {
    }
}
