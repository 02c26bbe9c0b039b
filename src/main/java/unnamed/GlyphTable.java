/*
 * Children are keyed by codepoint, so a lookup walks one node per codepoint of the emoji.
 */
package unnamed;

import android.util.SparseArray;

/**
 * A node of the emoji lookup trie: children by codepoint, and the emoji that ends at this node.
 * put adds an emoji's codepoints from start to end below this node.
 */
public final class GlyphTable {
    public final SparseArray children;
    public CodepointLookup data;

    public GlyphTable(int capacity) {
        this.children = new SparseArray(capacity);
    }

    public final void put(CodepointLookup data, int start, int end) {
        int codepoint = data.getCodepointAt(start);
        GlyphTable node = (GlyphTable) this.children.get(codepoint);
        if (node == null) {
            node = new GlyphTable(1);
            this.children.put(codepoint, node);
        }
        // end is the index of the last codepoint, inclusive. For codepoints A, B with start 0 and
        // end 1, put creates node A, then node B, and stores data on B. New nodes start with
        // capacity 1.
        if (end > start) {
            node.put(data, start + 1, end);
        } else {
            node.data = data;
        }
    }
}
