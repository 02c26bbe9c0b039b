/*
 * Low-level FlatBuffers table access over a shared ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/** A FlatBuffers table (the emoji metadata list): its buffer, its position, and field lookup. */
public class TableReader {
    public final ByteBuffer buffer;
    public final int offset;

    public TableReader(ByteBuffer buffer, int offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    /** The field's offset from the table start, or 0 when the table does not have the field. */
    public final int fieldOffset(int vtableOffset) {
        // The table begins with a signed offset back to its vtable.
        int vtable = this.offset - this.buffer.getInt(this.offset);
        // The vtable's first short is its length in bytes, and a slot at or past that length is
        // absent, e.g. slot 4 in a 4-byte vtable gives 0.
        return vtableOffset < this.buffer.getShort(vtable) ? this.buffer.getShort(vtable + vtableOffset) : 0;
    }
}
