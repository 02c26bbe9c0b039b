/*
 * Shared empty sequence: select returns this same instance for any count, and iteration uses the
 * single empty iterator instance.
 */
package unnamed;

import java.util.Iterator;

/**
 * An empty sequence or iterable.
 */
public final class EmptyIterable implements Sequence, TrimmableSequence
{
    public static final EmptyIterable EMPTY = new EmptyIterable();

    @Override
    public final Sequence select(int n)
    {
        return EMPTY;
    }

    @Override
    public final Iterator iterator()
    {
        return EmptyIterator.INSTANCE;
    }
}
