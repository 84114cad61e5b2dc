/*
 * As a codec it answers with its level as the code, decodes as the interface does plus the unread
 * byte count, and encodes nothing.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

/** Writes diagnostic lines (archive header dumps) to the log; a handler in RendererRegistry. */
public final class Log2 implements PacketCodec {
    public final int level;

    public Log2(int level) {
        this.level = level;
    }

    public static void log(String message) {
        Log.d("unnamed", message);
    }

    @Override
    public ReportInfo decode(ByteBuffer requestBuffer) {
        ReportInfo info = PacketCodec.super.decode(requestBuffer);
        info.recordSize = requestBuffer.remaining();
        return info;
    }

    @Override
    public short getCode() {
        // The cast keeps the low 16 bits; 32768 reads back as -32768.
        return (short) level;
    }

    @Override
    public void encode(ByteBuffer responseBuffer, int requestId, boolean success, int data) {
    }
}
