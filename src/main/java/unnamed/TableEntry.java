/*
 * Adds nothing to TableReader; it only gives a metadata item its own type.
 */
package unnamed;

import java.nio.ByteBuffer;

/** One FlatBuffers table inside the emoji metadata list (an emoji's metadata item). */
public final class TableEntry extends TableReader {
    public TableEntry(ByteBuffer buffer, int offset) {
        super(buffer, offset);
    }
}
