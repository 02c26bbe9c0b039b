/*
 * readMetadata works in two stages: big-endian OpenType headers locate the data, then a
 * little-endian view reads the FlatBuffers root. Both read from duplicates, so the caller's buffer
 * position and byte order stay unchanged. All offsets count from the buffer's position at call
 * time.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Finds the emoji metadata in an emoji font: the OpenType table directory leads to the "meta"
 * table, whose "Emji" data map holds the FlatBuffers metadata list (little-endian, root offset
 * first).
 */
public final class Events {
    static final int META_TAG = 0x6D657461;
    static final int EMJI_TAG = 0x456D6A69;

    private Events() {
    }

    public static TableReader readMetadata(ByteBuffer font) throws IOException {
        ByteBuffer buffer = font.duplicate();
        buffer.order(ByteOrder.BIG_ENDIAN);
        int start = buffer.position();
        buffer.position(start + 4);
        int numTables = buffer.getShort() & 0xFFFF;
        buffer.position(buffer.position() + 6);
        long metaOffset = -1L;
        for (int i = 0; i < numTables; i++) {
            int tag = buffer.getInt();
            buffer.getInt();
            long offset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == META_TAG) {
                metaOffset = offset;
                break;
            }
        }
        if (metaOffset == -1L) {
            throw new IOException("Cannot read metadata.");
        }
        // The 12 skipped bytes are the meta header's version, flags and reserved words, leaving
        // the data-map count next.
        buffer.position((int) (start + metaOffset + 12));
        long mapsCount = buffer.getInt() & 0xFFFFFFFFL;
        for (long i = 0; i < mapsCount; i++) {
            int tag = buffer.getInt();
            long dataOffset = buffer.getInt() & 0xFFFFFFFFL;
            buffer.getInt();
            if (tag == EMJI_TAG) {
                int metadataStart = (int) (start + metaOffset + dataOffset);
                ByteBuffer metadata = font.duplicate();
                metadata.order(ByteOrder.LITTLE_ENDIAN);
                // The first little-endian int at the data start is the root offset relative to
                // that start, so adding metadataStart gives the absolute root position.
                return new TableReader(metadata, metadata.getInt(metadataStart) + metadataStart);
            }
        }
        throw new IOException("Cannot read metadata.");
    }
}
