package unnamed;

import java.nio.ByteBuffer;

/**
 * The root table of the emoji font's metadata: field 6 is the vector of glyph records.
 */
public class FontMetadata extends ByteBufferTable {
    /** The length of the glyph vector; 0 when the field is absent. */
    public int getGlyphCount() {
        int field = offset(6);
        if (field == 0) {
            return 0;
        }
        int pos = field + position;
        ByteBuffer buffer = this.buffer;
        return buffer.getInt(pos + buffer.getInt(pos));
    }
}
