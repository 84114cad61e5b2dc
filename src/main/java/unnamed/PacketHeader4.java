/*
 * Decodes a fixed header in field order, using the buffer's byte order. The fields are short,
 * short, byte, short and int, then StringTable.readShorts with count 4, then int and byte. The
 * fields outside readShorts take 16 bytes.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PacketHeader4
{
    public short id;
    public short flags;
    public byte type;
    public short size;
    public int timestamp;
    public short[] reserved;
    public int checksum;
    public byte version;

    public PacketHeader4(final ByteBuffer byteBuffer) {
        super();
        // This four-element array is replaced by the result of readShorts below.
        this.reserved = new short[4];
        this.id = byteBuffer.getShort();
        this.flags = byteBuffer.getShort();
        this.type = byteBuffer.get();
        this.size = byteBuffer.getShort();
        this.timestamp = byteBuffer.getInt();
        this.reserved = StringTable.readShorts(byteBuffer, 4);
        this.checksum = byteBuffer.getInt();
        this.version = byteBuffer.get();
    }
}
