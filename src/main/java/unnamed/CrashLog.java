package unnamed;

import java.nio.ByteBuffer;

/**
 * The crash report that the last run left in its log file, sent to the server as it was logged
 * (packet CB_CRASHREPORT4): read copies the log's body, records is how many records it holds.
 */
public final class CrashLog extends AbstractShortHolder {
    public int records;

    public CrashLog() {
        value = PacketType.CB_CRASHREPORT4.code;
        flag = true;
    }

    /** Copies length bytes of the log, from the buffer's position, into the packet's body. */
    @Override
    public void read(ByteBuffer in, int count, boolean skip, int length) {
        records = count;
        byte[] body = new byte[Math.min(length, in.remaining())];
        in.get(body);
        buffer.put(body);
    }
}
