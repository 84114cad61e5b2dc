/*
 * Reads a fixed layout from the buffer's current position and moves past it: five shorts, a skip
 * through StringTable.skipBytes, then one trailer byte.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class Header {
	public short value0, value1, value2, value3, value4;
	public byte trailer;
	
	public Header(ByteBuffer block, int version) {
		if (version != 1) {
			value0 = block.getShort();
			value1 = block.getShort();
			// The third short is read and dropped, so value2 holds the fourth.
			block.getShort();
			value2 = block.getShort();
			value3 = block.getShort();
			value4 = block.getShort();
			StringTable.skipBytes(block, 24, 3);
			trailer = block.get();
			return;
		}
		
		value0 = block.getShort();
		value1 = block.getShort();
		block.getShort();
		value2 = block.getShort();
		value3 = block.getShort();
		value4 = block.getShort();
		StringTable.skipBytes(block, 24, 3);
		trailer = block.get();
	}
}
