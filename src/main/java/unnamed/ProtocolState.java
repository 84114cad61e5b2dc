package unnamed;

import java.util.Random;
import java.util.zip.CRC32;

/** The client's protocol version that the chunk header carries, and the session id sequence. */
public final class ProtocolState {
    public int versionMajor;
    public int versionMinor;
    public int revision;
    public int flags;
    public final Sequence sequence = new Sequence();

    /** CRC-32 of length bytes of data from offset. */
    public final int checksum(byte[] data, int offset, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, offset, length);
        return (int) crc.getValue();
    }

    /** Draws session ids from a range. */
    public static final class Sequence {
        private final Random random = new Random();
        private int from;
        private int to = Integer.MAX_VALUE;

        public final void setRange(int from, int to) {
            this.from = from;
            this.to = to;
        }

        /** An id from from (inclusive) to to (exclusive). */
        public final int nextId() {
            return from + random.nextInt(to - from);
        }
    }
}
