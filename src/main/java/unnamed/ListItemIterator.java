/*
 * Read-only forward iterator over a ListBase that fetches each element by position through itemAt.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ListItemIterator implements Iterator {

    public int index;

    public final int size;

    public final ListBase list;

    public ListItemIterator(ListBase listBase) {
        this.list = listBase;
        this.index = 0;
        // The size is captured once here, so items added or removed later do not change how many
        // positions are visited.
        this.size = listBase.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int current = this.index;
        if (current >= this.size) {
            throw new NoSuchElementException();
        }
        this.index = current + 1;
        return this.list.itemAt(current);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
