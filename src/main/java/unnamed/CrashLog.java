package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The crash report that the last run left in its log file, sent to the server as it was logged
 * (packet CB_CRASHREPORT4, as BaseText writes it): a fixed part, the player's context, then the
 * text, one char a record. read copies the fixed part and count records of the log's body;
 * records is how many it holds.
 */
public final class CrashLog extends AbstractShortHolder {
    /** BaseText's fields before the text, in bytes: five char fields and four shorts. */
    public static final int FIXED = (16 + 24 + 24 + 64 + 24) * 2 + 4 * 2;
    public int records;

    public CrashLog() {
        value = PacketType.CB_CRASHREPORT4.code;
        flag = true;
        // The text holds up to 1000 chars (TextBuffer).
        buffer = ByteBuffer.allocate(FIXED + 2000).order(ByteOrder.LITTLE_ENDIAN);
    }

    /** Copies the fixed part and count chars of the log, from the buffer's position, as the packet's body. */
    @Override
    public void read(ByteBuffer in, int count, boolean skip, int length) {
        records = count;
        byte[] body = new byte[Math.min(FIXED + 2 * count, in.remaining())];
        in.get(body);
        buffer.clear();
        buffer.put(body);
    }
}
