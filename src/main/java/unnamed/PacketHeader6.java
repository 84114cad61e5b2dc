/*
 * Reads a five-byte header from the buffer's current position: an int length, then a one-byte
 * flag.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketHeader6 {
    public int length;
    public byte flag;

    public PacketHeader6(ByteBuffer byteBuffer) {
        this.length = byteBuffer.getInt();
        this.flag = byteBuffer.get();
    }
}
