/*
 * Parses a fixed record layout: id, a skipped int, size, two skipped shorts, width, height, then
 * name.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader5 {

	public int id;
	public int size;
	public String name;
	public short height;
	public short width;

	public RecordHeader5(ByteBuffer bytes) {
		this.id = bytes.getInt();
		bytes.getInt();
		this.size = bytes.getInt();
		bytes.getShort();
		bytes.getShort();
		this.width = bytes.getShort();
		this.height = bytes.getShort();
		this.name = StringTable.readString(bytes, 24, 3);
	}

}
