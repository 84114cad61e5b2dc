/*
 * Parses a fixed header from a ByteBuffer in field order: two shorts, two bytes, two shorts, two
 * bytes, four reserved values, then an int checksum. Each read advances the buffer's position, and
 * the byte order is whatever the buffer is set to.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FileHeader3
{
	public int checksum;
	public byte level, mode;
	public byte subtype, type;
	public short flags, version;
	public short count, size;
	public short[] reserved = new short[4];

	public FileHeader3(ByteBuffer payload)
	{
		this.version = payload.getShort();
		this.flags = payload.getShort();
		this.type = payload.get();
		this.subtype = payload.get();
		this.count = payload.getShort();
		this.size = payload.getShort();
		this.mode = payload.get();
		this.level = payload.get();
		this.reserved = StringTable.readBytes(payload, 4);
		this.checksum = payload.getInt();
	}
}
