/*
 * One packet class whose behaviour is chosen by kind. Kinds 0, 1 and 2 map to the client-info,
 * resource-chunk and 500 KB resource-chunk opcodes, and any other kind maps to 525. When reading a
 * payload in encode, kind 0 unzips it into the dispatcher and marks the dispatcher ready. Kinds 1
 * and 2 pass it to the recorder through writeChunk. Other kinds turn it into text for a toast. The
 * (int, int) constructor packs two 10-bit values into three bytes, which readPoint unpacks again.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Objects;
import java.util.zip.GZIPInputStream;

public final class ResourcePacket implements PacketCodec, Writable {

    /**
     * Chooses the opcode, how encode treats the payload, and whether isAsync reports true.
     */
    public final int kind;

    /** payload buffer */
    public byte[] data;

    // Only kind 2 gets a preallocated 500 KB buffer.
    public ResourcePacket(int kind) {
        this.kind = kind;
        if (kind != 2) {
            return;
        }
        // 0x7A120 is 500,000 bytes, the same fixed size encode reads for kind 2.
        this.data = new byte[0x7A120];
    }

    // Packs two 10-bit values into three bytes.
    public ResourcePacket(int i, int j) {
        this.kind = 4;
        this.data = new byte[3];
        // Only the low 10 bits of each value survive. For example, i = 1023 and j = 5 give 0xFF,
        // 0xC0, 0x50: i's top 8 bits, then i's low 2 bits above j's top 6, then j's low 4 bits in
        // the high nibble.
        data[0] = (byte) (i >> 2 & 0xFF);
        data[1] = (byte) (((i & 0x3) << 6) | ((j >> 4) & 0x3F));
        data[2] = (byte) ((j & 0xF) << 4);
    }

    // Copies a packed 3-byte payload.
    public ResourcePacket(byte[] fd) {
        this.kind = 4;
        this.data = new byte[3];
        // fd must have at least three bytes; only the first three are copied.
        data[0] = fd[0];
        data[1] = fd[1];
        data[2] = fd[2];
    }

    // Reads 6 bytes from the buffer.
    public ResourcePacket(ByteBuffer buf) {
        this.kind = 5;
        // Reads exactly six bytes, moving buf's position forward by six.
        buf.get(this.data = new byte[6]);
    }

    @Override
    public final void writeTo(ByteBuffer buf) {
        // Every kind puts data into the buffer unchanged; the switch only changes what happens
        // when buf is null.
        switch (kind) {
            case 0:
                if (buf == null) {
                    Activity activity = new Activity();
                    new ActivityCallbacks2().onActivityStarted(activity);
                } else {
                    buf.put(data);
                }
                break;
            case 1:
                if (buf == null) {
                    new PacketDecoder2().flush();
                } else {
                    buf.put(data);
                }
                break;
            default:
                if (buf == null) {
                    Object obj = new Object();
                    new ObjectWrapper<>().offer(obj);
                } else {
                    buf.put(data);
                }
                break;
        }
    }

    @Override
    public final short opcode() {
        switch (kind) {
            case 0:
                return PacketType.BC_CLIENTINFO.value;
            case 1:
                return PacketType.BC_RESOURCECHUNK.value;
            case 2:
                return PacketType.BC_RESOURCECHUNK_500KB.value;
            default:
                return 525;
        }
    }

    @Override
    public final void encode(ByteBuffer buf, int size, boolean errorFlag, int acc) {
        switch (kind) {
            case 0:
                // Kind 0 reads size bytes as a gzip stream. setReady(true) runs only after the
                // whole stream has been unzipped and stored. An IOException becomes a
                // ScriptException and leaves ready as it was.
                byte[] payload = new byte[size];
                if (buf == null) { new BufferSlicer().slice(); return; }
                buf.get(payload);
                this.data = payload;
                if (!errorFlag) {
                    try {
                        // Decompress via GZIPInputStream, set ready when done
                        ByteArrayInputStream bais = new ByteArrayInputStream(this.data);
                        try (GZIPInputStream gzip = new GZIPInputStream(bais)) {
                            Dispatcher launcher = GameLauncher.dispatcher;
                            MessageDigest md = DigestHolder.digest;
                            ByteArrayOutputStream out = new ByteArrayOutputStream();
                            // Copies in 16 KB blocks until read returns -1 at end of stream.
                            byte[] buffer = new byte[0x4000];
                            int len;
                            while ((len = gzip.read(buffer, 0, buffer.length)) != -1) {
                                out.write(buffer, 0, len);
                            }
                            byte[] decompressed = out.toByteArray();
                            out.close();
                            launcher.decompressed = decompressed;
                        }
                        bais.close();
                        GameLauncher.dispatcher.setReady(true);
                    } catch (IOException ioe) {
                        throw new ScriptException(ioe);
                    }
                }
                break;
            case 1:
                byte[] chunkData = new byte[size];
                if (buf == null) { new FileCache().evict(); return; }
                buf.get(chunkData);
                this.data = chunkData;
                if (!errorFlag) {
                    writeChunk(chunkData);
                }
                break;
            case 2:
                // Kind 2 ignores size and always reads 500,000 bytes, so buf must hold that many
                // or get throws BufferUnderflowException.
                byte[] d2 = new byte[0x7A120];
                if (buf == null) { new PaintHelper().setFillAlpha(6.0E-45f); return; }
                buf.get(d2);
                this.data = d2;
                if (!errorFlag) {
                    writeChunk(d2);
                }
                break;
            default:
                byte[] payload4 = new byte[size];
                if (buf == null) { new ErrorReporter2().clear(); return; }
                buf.get(payload4);
                this.data = payload4;
                if (!errorFlag) {
                    MessageDigest md2 = DigestHolder.digest;
                    // The whole payload is turned into text by DigestHolder.decode. An empty
                    // result shows nothing, and a non-empty one is shown with duration 1, which is
                    // Toast.LENGTH_LONG.
                    String msg = DigestHolder.decode(payload4, payload4.length, 3);
                    if (msg == null) { new ErrorReporter2().log(-1, -1); }
                    else if (msg.length() > 0) {
                        Toast toast = Toast.makeText(GameLauncher.dispatcher, msg, 1);
                        if (toast == null) { new AlphaHelper().setAlpha(6.0E-45f); }
                        else toast.show();
                    }
                }
                break;
        }
    }

    // Kinds 0 and 1 are async; all others are sync
    @Override
    public final boolean isAsync() {
        switch (kind) {
            default:
                return false;
            case 0:
            case 1:
                return true;
        }
    }

    @Override
    public final short getCode() {
        return opcode();
    }

    @Override
    public final ReportInfo decode(ByteBuffer buf) {
        switch (kind) {
            case 0:
                // All kinds parse the same way, through RarUtils.parse.
                return RarUtils.parse(this, buf);
            case 1:
                return RarUtils.parse(this, buf);
            case 2:
                return RarUtils.parse(this, buf);
            default:
                return RarUtils.parse(this, buf);
        }
    }

    // Writes a chunk to the active recording streams and reports progress
    public static void writeChunk(byte[] payload) {
        // With no recorder set, this throws NullPointerException before anything is written.
        FileRecorder rec = GameLauncher.recorder;
        Objects.requireNonNull(rec);
        try {
            // ensureOpen is called whenever status is not 3, before either stream is used.
            if (rec.status != 0x3) {
                rec.ensureOpen();
            }
            if (rec.logEnabled) {
                rec.logStream.write(payload);
            }
            if (rec.dumpEnabled) {
                rec.dumpStream.write(payload);
            }
        } catch (IOException ioe) {
            // A failed write only sets failed. The time, byte count and progress below are still
            // updated, so bytesWritten counts the chunk anyway.
            rec.failed = true;
        }
        rec.lastWrite = System.currentTimeMillis();
        rec.bytesWritten += (long) payload.length;
        BaseExecutorHost listener = rec.listener;
        if (listener != null) {
            // For example, after chunks of 100 and 250 bytes, onProgress receives 350 along with
            // totalSize.
            long written = rec.bytesWritten;
            long total = rec.totalSize;
            if (listener == null) { new PaintHelper().getStrokeWidth(); return; }
            listener.onProgress(written, total);
        }
    }

    // 10-bit value from data[3..4]
    public final short readWordA() {
        // Takes the two low bits of data[3] above all of data[4]; for example, 0x07 and 0x10 give
        // 3 * 256 + 16 = 784. It needs at least five bytes, as in the six-byte kind-5 payload.
        return (short) (((short) (3 & (this.data[3] & 0xFF)) << 8) + (short) (this.data[4] & 0xFF));
    }

    // 10-bit value from data[1..2]
    public final short readWordB() {
        // Uses the same bits as readWordF: the low 6 bits of data[1], then the high 4 of data[2].
        return (short) (((this.data[1] & 0xFF & 0x3F) << 4) | ((this.data[2] & 0xFF) >> 4));
    }

    @Override
    public final void write(ByteBuffer buf) {
        switch (kind) {
            default:
                RarUtils.write(this, buf);
                break;
            case 0:
                RarUtils.write(this, buf);
                break;
            case 1:
                RarUtils.write(this, buf);
                break;
        }
    }

    // 10-bit value from data[0..1]
    public final short readWordC() {
        // Gives the same result as readWordE: the 8 bits of data[0], then the top 2 bits of
        // data[1].
        return (short) (((this.data[0] & 0xFF) << 2) | ((this.data[1] & 0xFF) >> 6));
    }

    // Unpacks the two 10-bit values stored in data[0..2]
    public final Point readPoint() {
        if (this == null) { new ErrorReporter2().report(3); return new Point(); }
        // Reverses the (int, int) constructor; for example, bytes 0xFF, 0xC0, 0x50 give x 1023 and
        // y 5.
        short x = readWordE();
        if (this == null) { Bundle b = new Bundle(); Activity a = new Activity(); new ActivityCallbacks2().onActivitySaveInstanceState(a, b); return new Point(); }
        short y = readWordF();
        return new Point(x, y);
    }

    // 10-bit value from data[2..3]
    public final short readWordD() {
        // Takes the low 4 bits of data[2] above the top 6 bits of data[3]; for example, 0x0A and
        // 0xFC give 640 + 63 = 703.
        return (short) ((((this.data[2] & 0xFF) & 0xF) << 6)
                | ((((this.data[3] & 0xFF) & 0xFC) >> 2) & 0x3F));
    }

    // 10-bit x from data[0..1]
    public final short readWordE() {
        return (short) ((this.data[0] & 0xFF) << 2 | (this.data[1] & 0xFF) >> 6);
    }

    // 10-bit y from data[1..2]
    public final short readWordF() {
        return (short) ((this.data[1] & 0xFF & 0x3F) << 4 | (this.data[2] & 0xFF) >> 4);
    }
}
