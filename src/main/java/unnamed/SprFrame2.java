package unnamed;

import java.nio.ByteBuffer;

public final class SprFrame2 {
	
	public SprFrame2() {}
	
	public SprFrame2(final ByteBuffer buffer) {
		width = buffer.getShort();
		height = buffer.getShort();
		// Four bytes per pixel: a 10x20 frame reads 800 bytes.
		final int len = (width) * (height) * 4;
		if (len < 1) {
			throw new LuaLoadException("Invalid SPR rgba frame length: " + len);
		}
		pixels = new byte[len];
		buffer.get(pixels);
	}
	
	public short width, height;
	
	public byte[] pixels;

	/** As a frame of a bit stream: its bytes, the bit window's width and the bits left in it. */
	public byte[] data;
	public int bitWidth, bitsLeft;
}
