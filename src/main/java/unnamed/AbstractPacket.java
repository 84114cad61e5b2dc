package unnamed;

import java.nio.ByteBuffer;

/**
 * Base class for packets with opcode 0x0230; decoding is done by {@link RarUtils#parse}.
 */
public abstract class AbstractPacket implements Packet
{
    public byte flags;
    public int length;
    public int seq;

    /**
     * This method is final, so every subclass reports opcode 0x0230.
     */
    @Override
    public final short getOpcode()
    {
        return (short) 0x0230;
    }

    @Override
    public final ReportInfo decode(ByteBuffer data)
    {
        return RarUtils.parse(this, data);
    }
}
