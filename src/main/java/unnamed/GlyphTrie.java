package unnamed;

import android.util.SparseArray;

/**
 * A trie node over codepoints: the path of codepoints from the root to a node spells an emoji's
 * sequence, and that node holds the emoji's record.
 */
public class GlyphTrie {
    public final SparseArray<GlyphTrie> children;
    public GlyphRecord record;

    public GlyphTrie(int capacity) {
        children = new SparseArray<>(capacity);
    }

    /** Adds record under its codepoints from start to end (inclusive), making nodes as needed. */
    public void put(GlyphRecord record, int start, int end) {
        int codepoint = record.getCodepoint(start);
        GlyphTrie node = children.get(codepoint);
        if (node == null) {
            node = new GlyphTrie(1);
            children.put(codepoint, node);
        }
        if (end > start) {
            node.put(record, start + 1, end);
        } else {
            node.record = record;
        }
    }
}
