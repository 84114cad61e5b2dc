/*
 * Parses a table header from the buffer's current position: magic, type, a skipped int, offset,
 * count, then count entries read one after another.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordTableHeader {
    public int magic;
    public byte type;
    public int offset;
    public short count;
    public EntryHeader[] entries;

    public RecordTableHeader(ByteBuffer b) {
        magic = b.getInt();
        type = b.get();
        b.getInt();
        offset = b.getInt();
        count = b.getShort();
        entries = new EntryHeader[count];
        for (int i = 0; i < count; i++) {
            entries[i] = new EntryHeader(b);
        }
    }
}
