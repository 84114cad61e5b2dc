/*
 * Reads a 10-byte header from the buffer's current position: a short count, then an int offset,
 * then an int size.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ChunkHeader
{
    public short count;
    public int offset;
    public int size;
    
    
    public ChunkHeader(ByteBuffer buffer) {
        this.count = buffer.getShort();
        this.offset = buffer.getInt();
        this.size = buffer.getInt();
    }
}
