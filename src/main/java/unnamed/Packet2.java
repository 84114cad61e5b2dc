/*
 * Packet type whose opcode is 649, with a sequence field; decoding hands this packet and the
 * buffer to RarUtils.parse.
 */
package unnamed;

import java.nio.ByteBuffer;

public class Packet2 extends OpcodePacket {
    public int sequence;

    @Override
    public final ReportInfo decode(ByteBuffer buff) {
        return RarUtils.parse(this, buff);
    }

    @Override
    public final short getOpcode() {
        return 649;
    }
}
