/*
 * Both kinds compute size and elements on every call from the live source. Changes to the
 * underlying list, or the matcher's current state, show through.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;

/**
 * Read-only list views, by kind: 0 the group values of a regex match (RegexMatch.groupValues: the
 * whole match at 0, then each group, "" for a group that did not take part); 1 a list in reverse
 * order (kotlin's asReversed), whose iterator is a ListIteratorWrapper walking the list backwards
 * from its end.
 */
public final class ReverseListIterable extends AbstractList {
    public final int kind;
    public final Object source;

    public ReverseListIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int size() {
        if (this.kind == 0) {
            // Example: a pattern with two groups gives size 3.
            return ((RegexMatch) this.source).matcher.groupCount() + 1;
        }
        return ((List) this.source).size();
    }

    @Override
    public final Object get(int index) {
        if (this.kind == 0) {
            String group = ((RegexMatch) this.source).matcher.group(index);
            // Matcher.group returns null for a group that did not take part, and that null is
            // mapped to "" here.
            return group != null ? group : "";
        }
        List list = (List) this.source;
        int size = list.size();
        // Bounds are checked against the reversed view. For example, size 3 maps index 0 to
        // element 2 and index 2 to element 0.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Element index " + index + " must be in range [0.." + (size - 1) + "].");
        }
        return list.get(size - 1 - index);
    }

    @Override
    public final Iterator iterator() {
        if (this.kind == 0) {
            // AbstractList's iterator walks the elements through get by index.
            return super.iterator();
        }
        List list = (List) this.source;
        // Starting the list iterator at size puts it past the last element, ready to step
        // backwards.
        return new ListIteratorWrapper(list.listIterator(list.size()));
    }
}
