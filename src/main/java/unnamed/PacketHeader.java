package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketHeader {
    public int id;
    public int length;
    public byte flags;
    public int size;

    /**
     * Reads id, length, flags and size in that order, advancing the buffer.
     */
    public PacketHeader(ByteBuffer buf) {
        this.id = buf.getInt();
        this.length = buf.getInt();
        this.flags = buf.get();

        final int size;
        // With wideIds size is a four-byte int. Otherwise it is an unsigned short, so
        // 0xFFFF reads as 65535.
        if (GameLauncher.settings.wideIds) {
            size = buf.getInt();
        } else {
            short shortSize = buf.getShort();
            MessageDigest digest = DigestHolder.digest;
            size = shortSize & 0xFFFF;
        }

        this.size = size;
    }

    /**
     * Reads and discards a short and an int, moving the buffer 6 bytes forward.
     */
    public static void skip(ByteBuffer packet) {
        packet.getShort();
        packet.getInt();
    }
}
