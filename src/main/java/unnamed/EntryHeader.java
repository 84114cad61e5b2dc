/*
 * Reads a header from the buffer's current position, in this order: int id, two shorts (flags,
 * count), then a name.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class EntryHeader {

    public int id;
    public short flags;
    public short count;
    public String name;

    public EntryHeader(final ByteBuffer buffer) {
	id = buffer.getInt();
	flags = buffer.getShort();
	count = buffer.getShort();
	name = StringTable.readString(buffer, 24, 3);
    }


}
