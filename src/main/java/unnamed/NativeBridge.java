package unnamed;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Where the named records that NamedRecordReader reads end up: each name keeps its index, value,
 * length and time. As a codec of RendererRegistry it measures a record as Log2 does.
 */
public final class NativeBridge implements PacketCodec {
    /** By name: index, value, length, then the time split into its high and low int. */
    public static final HashMap<String, int[]> records = new HashMap<>();

    public static void record(String name, int nameIndex, int value, int length, long time) {
        synchronized (records) {
            records.put(name, new int[] {nameIndex, value, length, (int) (time >>> 32), (int) time});
        }
    }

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
