package unnamed;

import java.nio.ByteBuffer;

/**
 * An int code followed by a fixed-size string.
 */
public final class ByteHeader {
	public int code;
	public String text;

	/**
	 * Field order is fixed: the int comes first, then the 24-byte string.
	 */
	public ByteHeader(ByteBuffer reader) {
		code = reader.getInt();
		text = StringTable.readString(reader, 24, 3);
	}
}
