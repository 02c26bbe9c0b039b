package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Base list whose size and removal by index are supplied by subclasses.
 *
 * @param <E> the type of the elements in the list.
 */
public abstract class AbstractRemovableList<E> extends AbstractList<E> implements List<E>, CollectionMarker
{
    public AbstractRemovableList()
    {
    }

    public AbstractRemovableList(int i)
    {
    }

    /**
     * Delegates to removeAt, and size below delegates to getSize. Both are final, so subclasses
     * implement only the abstract pair.
     */
    @Override
    public final E remove(int idx)
    {
        return removeAt(idx);
    }

    public abstract E removeAt(int idx);

    @Override
    public final int size()
    {
        return getSize();
    }

    /**
     * Returns the number of items this list contains.
     */
    public abstract int getSize();
}
