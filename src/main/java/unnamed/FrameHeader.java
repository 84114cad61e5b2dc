/*
 * Reads a fixed frame header from a buffer in this order: width, height, type, one skipped byte, x
 * and y offsets, then four shorts.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class FrameHeader {
	
	public FrameHeader(final ByteBuffer buffer) {
		frameWidth = buffer.getShort();
		frameHeight = buffer.getShort();
		type = buffer.get();
		// The byte after type is read and discarded so the offsets come from the right position.
		buffer.get();
        offsetX = buffer.getShort();
        offsetY = buffer.getShort();
        extra = StringTable.readShorts(buffer, 4);
	}
	
	public short frameWidth;
	
    public short frameHeight;
    
    public byte type;
    
    public short offsetX;
    
    public short offsetY;
    
    public short[] extra = new short[4];
}
