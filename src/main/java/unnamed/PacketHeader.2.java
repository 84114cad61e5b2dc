package unnamed;

import java.nio.ByteBuffer;

public final class PacketHeader {
    /**
     * Reads and discards a short and an int, moving the buffer 6 bytes forward.
     */
    public PacketHeader(ByteBuffer packet) {
        packet.getShort();
        packet.getInt();
    }
}
