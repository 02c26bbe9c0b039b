package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/**
 * Iterator of a reversed list view (ReverseListIterable kind 1): it walks listIterator, a list
 * iterator of the underlying list that starts at its end, backwards. The callers read
 * listIterator directly and step it with hasPrevious()/previous().
 */
public final class ListIteratorWrapper implements Iterator {
    public final ListIterator listIterator;

    public ListIteratorWrapper(ListIterator listIterator) {
        this.listIterator = listIterator;
    }

    @Override
    public boolean hasNext() {
        return listIterator.hasPrevious();
    }

    @Override
    public Object next() {
        return listIterator.previous();
    }

    @Override
    public void remove() {
        listIterator.remove();
    }
}
