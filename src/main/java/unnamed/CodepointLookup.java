/*
 * Reads one emoji's data straight from the byte buffer of the store's primary table, in
 * FlatBuffers-style layout. getEntry follows the list's field-6 vector to the index-th table, and
 * getCodepointAt reads that table's field-16 int vector. Nothing is cached, so every
 * getCodepointAt call walks down from the list again.
 */
package unnamed;

/**
 * One emoji of the metadata list held by a FragmentStore (its reader): getEntry() is its table
 * (element index of the list's field-6 vector), getCodepointAt(i) the i-th codepoint of its
 * field-16 sequence.
 */
public final class CodepointLookup {
    public final FragmentStore repo;
    public final int index;

    public CodepointLookup(FragmentStore repo, int index) {
        this.repo = repo;
        this.index = index;
    }

    public final TableEntry getEntry() {
        TableReader list = (TableReader) this.repo.primary;
        int field = list.fieldOffset(6);
        int vector = field + list.offset;
        // Each stored offset is relative to the position it was read from, which is why every
        // getInt result is added back to that position.
        vector += list.buffer.getInt(vector);
        int element = vector + 4 + this.index * 4;
        return new TableEntry(list.buffer, element + list.buffer.getInt(element));
    }

    public final int getCodepointAt(int i) {
        TableEntry entry = getEntry();
        int field = entry.fieldOffset(16);
        // A zero field offset means field 16 is absent, so every index then reads as codepoint 0.
        if (field == 0) {
            return 0;
        }
        int vector = field + entry.offset;
        vector += entry.buffer.getInt(vector);
        return entry.buffer.getInt(vector + 4 + i * 4);
    }
}
