/*
 * Window over the range fromIndex to toIndex of a backing list, reading through to it on every
 * get.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubList extends AbstractListBase implements RandomAccess {
    public final AbstractListBase backing;
    public final int offset;
    public final int size;

    public SubList(AbstractListBase backing, int fromIndex, int toIndex) {
        super(0);
        this.backing = backing;
        this.offset = fromIndex;
        // The range is checked against the backing size at construction, and the size is then
        // fixed: 2 to 7 gives 5.
        AnimationUtil.checkRange(fromIndex, toIndex, backing.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int i) {
        int i2 = this.size;
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(FieldLookup.indexMessage(i, i2, "index: ", ", size: "));
        }
        // Index 0 maps to the backing index at offset, so with offset 2, get(0) reads
        // backing.get(2).
        return this.backing.get(i + this.offset);
    }

    @Override
    public final List subList(int i, int i2) {
        AnimationUtil.checkRange(i, i2, this.size);
        AbstractListBase backing = this.backing;
        int i3 = this.offset;
        // Nested windows point at the original backing list with the offsets added: subList(1, 3)
        // of a window at offset 2 covers backing 3 to 5.
        return new SubList(backing, i + i3, i3 + i2);
    }
}
