/*
 * Read-only iterator over one of three sources picked by the constructor: an IndexedCollection
 * walked by position, an Object array walked by position, or another iterator capped at a count
 * taken from a LimitedSequence. mode selects the branch in every method. index is a position for
 * modes 0 and 1 and a remaining budget for mode 2, and remove always throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ReadOnlyIterator implements Iterator<Object>, ReadOnlyMarker {
    public final int mode;
    public final Object source;
    public int index;

    /**
     * index starts as the number of items still allowed; e.g. count 3 over a five-item sequence
     * yields three items, and count 0 yields none.
     */
    public ReadOnlyIterator(LimitedSequence limitedSequence) {
        this.mode = 2;
        this.index = limitedSequence.count;
        this.source = limitedSequence.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // The size is read on every call, not captured once.
                return this.index < ((IndexedCollection) this.source).getSize();
            case 1:
                return this.index < ((Object[]) this.source).length;
            default:
                return this.index > 0 && ((Iterator) this.source).hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.index;
                this.index = i + 1;
                return ((IndexedCollection) this.source).get(i);
            case 1:
                // Reading past the end raises ArrayIndexOutOfBoundsException; the index is stepped
                // back so it stays at the length, and the error is rethrown as the
                // NoSuchElementException that Iterator requires.
                try {
                    Object[] objArr = (Object[]) this.source;
                    int i2 = this.index;
                    this.index = i2 + 1;
                    return objArr[i2];
                } catch (ArrayIndexOutOfBoundsException e) {
                    this.index--;
                    throw new NoSuchElementException(e.getMessage());
                }
            default:
                int i3 = this.index;
                // Only the budget is checked here; an exhausted underlying iterator throws from
                // its own next.
                if (i3 == 0) {
                    throw new NoSuchElementException();
                }
                this.index = i3 - 1;
                return ((Iterator) this.source).next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Modes 0 and 1 leave index at its default 0, so iteration starts at the first element.
     */
    public ReadOnlyIterator(IndexedCollection indexedCollection) {
        this.mode = 0;
        this.source = indexedCollection;
    }

    public ReadOnlyIterator(Object[] objArr) {
        this.mode = 1;
        this.source = objArr;
    }
}
