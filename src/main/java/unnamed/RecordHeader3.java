/*
 * Reads a fixed-size record header, in the buffer's byte order, into public fields.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader3 {

	public short id;
	public int size;
	public short flags;
	public short count;
	public short extra;
	public byte type;

	public RecordHeader3(ByteBuffer buffer) {
		this.id = buffer.getShort();
		this.size = buffer.getInt();
		this.flags = buffer.getShort();
		this.count = buffer.getShort();
		this.extra = buffer.getShort();
		this.type = buffer.get();
		// A trailing short is skipped, making 15 bytes in all.
		buffer.getShort();
	}
}
