/*
 * Plain holder of a width, a height, an offset and a 33-byte data array.
 */
package unnamed;

public final class FrameBuffer {
    public int width;
    public byte[] data = new byte[0x21];
    public int offset;
    public int height;
}
