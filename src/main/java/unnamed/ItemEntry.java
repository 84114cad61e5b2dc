/*
 * Holds public item fields and a 24-byte payload array; getCode returns a fixed code, decode hands
 * this object and the buffer to RarUtils.parse and returns its ReportInfo, and encode writes
 * nothing to the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ItemEntry implements PacketCodec {
    public short id;
    public short bonus;
    public int durability;
    public short count;
    public short level;
    public short weight;
    public short minLevel;
    public short extra;
    public short type;
    public int rarity;
    public short slot;
    public short value;
    public short tier;
    public short group;
    public short flags;
    public int expires;
    public short maxLevel;
    public byte[] payload = new byte[24];

    @Override
    public final short getCode() {
        return (short) 668;
    }

    @Override
    public final ReportInfo decode(ByteBuffer buffer) {
        return RarUtils.parse(this, buffer);
    }

    /** Nothing of the record is read from the buffer. */
    @Override
    public void encode(ByteBuffer buffer, int requestId, boolean success, int data) {
    }
}
