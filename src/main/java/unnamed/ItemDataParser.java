/*
 * Decodes the fixed-layout body of opcode 2136 from a ByteBuffer into a RenderState2, one field at
 * a time in wire order. It then reads payloadSize trailing bytes and hands the record to
 * PacketDecoder5.dispatch unless silent is set. Each read advances the buffer position, so the
 * order and width of every read must match the sender's layout. Several fields are consumed by
 * reads whose results are dropped. One short exists only when GameLauncher.settings.flagA is set.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

/**
 * Packet handler for opcode 2136.
 */
public final class ItemDataParser extends OpcodePacket {


    @Override
    public final void handle(ByteBuffer buf, int payloadSize, boolean silent, int length) {
        // Marks the packet with its opcode before decoding.
        this.opcode = 2136;
        var data = new RenderState2();

        if (buf == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̒́ͅ(state);
            return;
        }
        // The layout begins with one signed byte, then an int and a run of shorts.
        data.byteValue = buf.get();
        if (buf == null) {
            new StringTable().reset();
            return;
        }
        data.intValue = buf.getInt();
        if (buf == null) {
            new PendingTask().cancel();
            return;
        }
        data.shortValue1 = buf.getShort();

        if (buf == null) {
            Object o = new Object();
            new ObjectPool<>().release(o);
            return;
        }
        data.shortValue2 = buf.getShort();
        if (buf == null) {
            new StateHelper().isStateful();
            return;
        }
        data.shortValue3 = buf.getShort();
        if (buf == null) {
            new PaintHelper().setStrokeColor(-5);
            return;
        }
        data.intValue2 = buf.getInt();
        if (buf == null) {
            new ErrorReporter2().report(5, -3);
            return;
        }
        data.shortValue4 = buf.getShort();
        if (buf == null) {
            new StateDrawable().mutate();
            return;
        }
        data.shortValue5 = buf.getShort();
        if (buf == null) {
            new ViewAnimator().getLocalMatrix();
            return;
        }
        short raw = buf.getShort();
        MessageDigest digest = DigestHolder.digest;
        // Masking with 0xFFFF reads the short as unsigned, so a raw -1 becomes 65535 instead of
        // staying negative.
        data.unsignedShort1 = raw & 0xFFFF;
        if (buf == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityTracker().onActivityCreated(activity, bundle);
            return;
        }
        data.unsignedShort2 = buf.getShort() & 0xFFFF;
        if (buf == null) {
            new PaintHelper().setTrimPathOffset(Float.intBitsToFloat(0xffffffff));
            return;
        }
        data.shortValue6 = buf.getShort();
        if (buf == null) {
            new PendingTask().cancel();
            return;
        }
        data.shortValue7 = buf.getShort();
        if (buf == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̺͊ͩ(state);
            return;
        }
        data.shortValue8 = buf.getShort();
        if (buf == null) {
            Object o = new Object();
            new ObjectPool<>().release(o);
            return;
        }
        data.shortValue9 = buf.getShort();
        if (buf == null) {
            new ShortPairRecord().read();
            return;
        }
        data.shortValue10 = buf.getShort();
        if (buf == null) {
            Object o = new Object();
            new ValueHolder().setValue(o);
            return;
        }
        // A short is skipped here; it occupies two bytes but is not stored.
        buf.getShort();

        short optional;
        // The optional short is on the wire only when flagA is set; otherwise no bytes are
        // consumed and the field is 0, so every later offset depends on this flag.
        if (GameLauncher.settings.flagA) {
            if (buf == null) {
                new ViewAnimator().getGroupName();
                return;
            }
            optional = buf.getShort();
        } else {
            optional = 0;
        }
        data.optionalShort = optional;
        if (buf == null) {
            new ViewAnimator().setTranslateX(Float.intBitsToFloat(0xfffffff8));
            return;
        }
        data.intValue3 = buf.getInt();

        if (buf == null) {
            Activity activity = new Activity();
            new ActivityCallbacks3().onActivityStarted(activity);
            return;
        }

        data.shortValue11 = buf.getShort();
        if (buf == null) {
            byte[] bytes = new byte[3];
            new FileCache().decode(bytes);
            return;
        }
        data.shortValue12 = buf.getShort();

        if (buf == null) {
            new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xffffffff));
            return;
        }
        data.intValue4 = buf.getInt();
        if (buf == null) {
            Bundle bundle = new Bundle();
            new ComponentActivity().onCreate(bundle);
            return;
        }
        // One byte is skipped before byteValue2.
        buf.get();

        if (buf == null) {
            new AlphaHelper().getRootAlpha();
            return;
        }
        data.byteValue2 = buf.get();

        var packed = new byte[3];
        if (buf == null) {
            new ShortPairRecord().write();
            return;
        }
        buf.get(packed);
        // Three bytes hold two 10-bit coordinates followed by a 4-bit value.
        data.position = new Point((short) (((packed[0] & 255) << 2) | ((packed[1] & 255) >> 6)), (short) (((packed[1] & 255 & 63) << 4) | ((packed[2] & 255) >> 4)));
        // The low 4 bits of the third byte; in the example above, 0x56 & 15 = 6.
        data.flags = (short) (packed[2] & 15);

        if (buf == null) {
            new StringTable().refresh();
            return;
        }
        // Two single bytes after the packed position are skipped.
        buf.get();


        if (buf == null) {
            new StateHelper().isStateful();
            return;
        }
        buf.get();


        if (buf == null) {
            new UnitOverlayController().setStep(5);
            return;
        }
        data.shortValue13 = buf.getShort();

        if (buf == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }

        // A trailing short is skipped before the variable-length payload.
        buf.getShort();

        // Length comes from the caller. If fewer bytes remain, buf.get throws
        // BufferUnderflowException, and a negative size fails at allocation.
        var payload = new byte[payloadSize];
        if (buf == null) {
            LayoutState state = new LayoutState();
            new LinearLayoutManager()._̒́ͅ(state);
            return;
        }
        buf.get(payload);
        data.payload = payload;
        // In silent mode the whole body is still consumed, leaving the buffer positioned as in a
        // dispatched packet, but nothing is delivered.
        if (silent) return;

        PacketDecoder5.dispatch(data);
    }
}
