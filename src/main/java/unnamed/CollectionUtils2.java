/*
 * Thin adapters that let callers pass the count or index before the collection, and call
 * joinToString with a default-argument mask. Every method except plus forwards straight to
 * kotlin.collections.CollectionsKt.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin collection functions in the form the code calls them: the count or index first, and
 * joinToString with Kotlin's default-argument mask. Each one does what the Kotlin function of
 * that name does.
 */
public final class CollectionUtils2 {

    /** The first n items (Kotlin take). */
    public static <T> List<T> take(int n, Iterable<? extends T> items) {
        return CollectionsKt.take(items, n);
    }

    /** The last n items (Kotlin takeLast). */
    public static <T> List<T> takeLast(int n, List<? extends T> items) {
        return CollectionsKt.takeLast(items, n);
    }

    /** All items but the first n (Kotlin drop). */
    public static <T> List<T> drop(int n, Iterable<? extends T> items) {
        return CollectionsKt.drop(items, n);
    }

    /** The item at index, or null when the index is out of range (Kotlin getOrNull). */
    public static <T> T getOrNull(int index, List<? extends T> items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** A new list holding the items of first followed by those of second (Kotlin plus). */
    public static <T> ArrayList<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        // When second is a Collection its size is known, so the result list is sized once for both
        // parts; for example, 3 plus 4 items gives capacity 7 before any copy.
        if (second instanceof Collection) {
            ArrayList<T> result = new ArrayList<>(first.size() + ((Collection<? extends T>) second).size());
            result.addAll(first);
            result.addAll((Collection<? extends T>) second);
            return result;
        }
        // Any other Iterable has no size, so the list starts as a copy of first and
        // CollectionsKt.addAll appends second by iterating it.
        ArrayList<T> result = new ArrayList<>(first);
        CollectionsKt.addAll(result, second);
        return result;
    }

    /**
     * Kotlin joinToString. Bit 0 of mask set means the default separator ", ", bit 5 set means no
     * transform; prefix, postfix, limit and truncation keep their defaults.
     */
    public static <T> String joinToString(Iterable<? extends T> items, CharSequence separator,
            Function1<? super T, ? extends CharSequence> transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        // Empty prefix and postfix, limit -1 (no limit) and "..." as truncation are Kotlin's
        // joinToString defaults. A null transform makes each item go through its default string
        // conversion.
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", transform);
    }
}
