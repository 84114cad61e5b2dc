package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the codecs that read one named record: its name, the name's index, a value and a
 * length. decode measures a record as Log2 does; readRecord reads one.
 */
public abstract class RecordReaderBase implements PacketCodec {
    public int nameIndex;
    public int value;
    public int length;
    public char[] name;

    /** Reads one record whose name takes entrySize bytes. */
    public abstract void readRecord(ByteBuffer data, int entrySize, boolean isEnemy, int extra);

    @Override
    public ReportInfo decode(ByteBuffer requestBuffer) {
        ReportInfo info = PacketCodec.super.decode(requestBuffer);
        info.recordSize = requestBuffer.remaining();
        return info;
    }

    @Override
    public short getCode() {
        return 0;
    }

    @Override
    public void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data) {
    }
}
