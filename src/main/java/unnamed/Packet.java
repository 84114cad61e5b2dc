package unnamed;

import java.nio.ByteBuffer;

/**
 * A packet of the game protocol. Outgoing, it is a {@link Writable}; incoming, read takes its body
 * from the buffer and decode gives its decoded form.
 */
public interface Packet extends Writable, PacketCodec {

    /** Reads the body of an incoming packet; a packet that only goes out reads nothing. */
    default void read(ByteBuffer buffer, int length, boolean skip, int flags) {
    }

    /** Decodes an incoming packet; a packet that only goes out has no decoded form. */
    default ReportInfo decode(ByteBuffer buffer) {
        return null;
    }

    /** As a PacketCodec, a packet's code is its opcode. */
    default short getCode() {
        return getOpcode();
    }

    /** As a PacketCodec (RarUtils.parse measures with it), a packet reads its body. */
    default void encode(ByteBuffer buffer, int length, boolean skip, int flags) {
        read(buffer, length, skip, flags);
    }
}
