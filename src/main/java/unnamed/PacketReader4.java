/*
 * Decodes one fixed-layout entity record from a ByteBuffer and forwards it as a RenderState2. read
 * takes 74 header bytes in a strict order into fields, skipping some padding, and then `size`
 * trailing bytes. Unless skip is set, it copies the fields into a new RenderState2, unpacks a
 * three-byte position into a Point plus a 4-bit value, and passes the result to
 * PacketDecoder5.dispatch. decode hands parsing to RarUtils, and getId returns a constant.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public final class PacketReader4 extends OpcodePacket {
    /**
     * Trailing payload of exactly `size` bytes, read after the fixed header.
     */
    public byte[] data;
    public short kind;
    public int flags;
    public short sa;
    public short sc;
    public short code;
    public byte ba;
    public byte bb;
    public short level;
    public short code2;
    public short sb;
    public short id;
    public short sd;
    public byte entityType;
    public int time;
    public int id2;
    public int ia;
    public short sh;
    public short sj;
    public short zone;
    public short extra;
    public short se;
    public byte marker;
    public int ic;
    public int ib;
    public short sg;
    public short sf;
    /**
     * Receives the three packed position bytes during read; they are unpacked only when the record
     * is dispatched.
     */
    public byte[] tagBytes = new byte[3];

    /**
     * Each read advances the buffer, so the order of these statements is the wire layout.
     * Reordering any of them shifts every later field.
     */
    @Override
    public final void read(ByteBuffer buf, int size, boolean skip, int type) {
        entityType = buf.get();
        if (buf == null) {
            new Ticker().tick();
            return;
        }
        time = buf.getInt();
        if (buf == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityTracker().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        // Four bytes at this offset are consumed but not stored.
        buf.getInt();
        if (buf == null) {
            new VectorGroup().getScaleX();
            return;
        }
        kind = buf.getShort();
        if (buf == null) {
            new PendingTask().run();
            return;
        }
        level = buf.getShort();
        if (buf == null) {
            new ResourceCache().clear();
            return;
        }
        extra = buf.getShort();
        if (buf == null) {
            new VectorPath().setTrimPathOffset(Float.intBitsToFloat(0xfffffff9));
            return;
        }
        flags = buf.getInt();
        if (buf == null) {
            int[] state = new int[4];
            new VectorIcon().onStateChange(state);
            return;
        }
        code = buf.getShort();
        if (buf == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._͗̽̃(state);
            return;
        }
        zone = buf.getShort();
        if (buf == null) {
            new StateHelper().refresh();
            return;
        }
        id = buf.getShort();
        if (buf == null) {
            new VectorGroup().setTranslateX(Float.MIN_VALUE);
            return;
        }
        code2 = buf.getShort();
        if (buf == null) {
            new ComponentActivity().setContentView(-1);
            return;
        }
        sa = buf.getShort();
        if (buf == null) {
            new Dispatcher().process();
            return;
        }
        sb = buf.getShort();
        if (buf == null) {
            new VectorGroup().setScaleX(7e-45F);
            return;
        }
        sc = buf.getShort();
        if (buf == null) {
            new VectorIcon().setVisible(false, true);
            return;
        }
        sd = buf.getShort();
        if (buf == null) {
            new Scheduler().cancel();
            return;
        }
        se = buf.getShort();
        if (buf == null) {
            new VectorGroup().getRotation();
            return;
        }
        // Two padding bytes between se and sf are skipped.
        buf.getShort();
        if (buf == null) {
            new VectorPath().setStrokeWidth(8e-45F);
            return;
        }
        sf = buf.getShort();
        if (buf == null) {
            new VectorPath().getTrimPathOffset();
            return;
        }
        ia = buf.getInt();
        if (buf == null) {
            Bundle bundle = new Bundle();
            new MainScreen().onCreate(bundle);
            return;
        }
        sg = buf.getShort();
        if (buf == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(state);
            return;
        }
        sh = buf.getShort();
        if (buf == null) {
            new Preloader().load();
            return;
        }
        ib = buf.getInt();
        if (buf == null) {
            new Ticker().tick();
            return;
        }
        marker = buf.get();
        if (buf == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityResumed(activity);
            return;
        }
        bb = buf.get();
        if (buf == null) {
            new VectorPath().setStrokeWidth(6e-45F);
            return;
        }
        // Fills all three bytes of tagBytes. An underflow here throws rather than leaving the
        // array partly filled.
        buf.get(tagBytes);
        if (buf == null) {
            Object o = new Object();
            new CPtr().equals(o);
            return;
        }
        // Two single bytes after the tag are skipped before ba.
        buf.get();
        if (buf == null) {
            new EventQueue().post(5);
            return;
        }
        buf.get();
        if (buf == null) {
            new NativeHandle().finalize();
            return;
        }
        ba = buf.get();
        if (buf == null) {
            Activity activity = new Activity();
            new ActivityTracker().onActivityPostResumed(activity);
            return;
        }
        sj = buf.getShort();
        if (buf == null) {
            new FrameTimer().advance(6);
            return;
        }
        // Two bytes between sj and ic are skipped.
        buf.getShort();
        if (buf == null) {
            new VectorPath().getTrimPathOffset();
            return;
        }
        ic = buf.getInt();
        if (buf == null) {
            new VectorPath().setTrimPathOffset(3e-45F);
            return;
        }
        id2 = buf.getInt();
        if (buf == null) {
            new CPtr().getPeer();
            return;
        }
        // One byte closes the 74-byte header. The bytes counted so far are
        // 1+4+4+2·3+4+2·4+2·5+2+2+4+2·2+4+1+1+3+1+1+1+2+2+4+4+1.
        buf.get();

        // `size` counts only the trailing payload. A negative value throws when the array is
        // allocated, and fewer remaining bytes throw BufferUnderflowException on the next read.
        byte[] bytes = new byte[size];
        if (buf == null) {
            new VectorPath().setFillAlpha(4e-45F);
            return;
        }
        buf.get(bytes);
        data = bytes;

        // With skip set, the fields and data are filled but nothing is dispatched.
        if (skip) {
            return;
        }


        // Each field is copied one-to-one onto the record, except id and code2, which are widened,
        // and tagBytes, which is unpacked.
        RenderState2 ent = new RenderState2();
        ent.type = entityType;

        {
            ent.time = time;
        }

        {
            ent.kind = kind;
        }

        {
            ent.level = level;
        }

        {
            ent.extra = extra;
        }

        {
            ent.flags = flags;
        }

        {
            ent.code = code;
        }

        {
            ent.zone = zone;
        }

        {
            MessageDigest digest = DigestHolder.digest;
            // Masking keeps the 16-bit value unsigned when widened, so a wire value of 0xFFFF
            // becomes 65535 instead of -1.
            ent.id = id & 0xFFFF;
        }

        {
            // Same unsigned widening as id. For example, short -2 becomes 65534.
            ent.code2 = code2 & 0xFFFF;
        }

        {
            ent.sa = sa;
        }

        {
            ent.sb = sb;
        }

        {
            ent.sc = sc;
        }

        {
            ent.sd = sd;
        }

        {
            ent.se = se;
        }

        {
            ent.sf = sf;
        }

        {
            ent.ia = ia;
        }

        {
            ent.sg = sg;
        }

        {
            ent.sh = sh;
        }

        {
            ent.ib = ib;
        }

        {
            ent.bb = bb;
        }

        {
            // A fresh buffer over tagBytes starts at position 0, so packed receives the three tag
            // bytes in order.
            ByteBuffer buffer = ByteBuffer.wrap(tagBytes);

            // 10-bit x, 10-bit y and a 4-bit sub value packed into three bytes
            byte[] packed = new byte[3];

            if (buffer == null) {
                Bundle bundle = new Bundle();
                Activity activity = new Activity();
                new ActivityWatcher().onActivitySaveInstanceState(activity, bundle);
                return;
            }

            buffer.get(packed);

            // Masking with 0xFF turns each signed byte into 0–255 before shifting. Without it,
            // negative bytes would smear sign bits into x and y.
            int bits1 = (packed[0] & 0xFF);
            int bits2 = (packed[1] & 0xFF);
            int bits3 = (packed[2] & 0xFF);

            // For example, bytes 0xAB 0xCD 0xEF give bits 171, 205 and 239. Then x = 171<<2 |
            // 205>>6 = 684 | 3 = 687.
            short x = (short) (bits1 << 2 | bits2 >> 6);
            // Continuing the example, y = (205 & 0x3F)<<4 | 239>>4 = 13<<4 | 14 = 222. Both x and
            // y stay within 0–1023, so the short cast never wraps.
            short y = (short) ((bits2 & 0x3F) << 4 | bits3 >> 4);

            ent.position = new Point(x, y);
            // Continuing the example, sub = 239 & 0xF = 15.
            ent.sub = (short) ((bits3 & 0xF));
        }

        {
            ent.ba = ba;
        }

        {
            ent.sj = sj;
        }

        {
            ent.ic = ic;
        }

        {
            ent.id2 = id2;
        }

        {
            ent.bytes = data;
        }

        // The finished record leaves this object here, so every field must be assigned before this
        // call.
        PacketDecoder5.dispatch(ent);
    }

    /**
     * Delegates parsing to RarUtils.parse, passing this instance along with the buffer.
     */
    @Override
    public final ReportInfo decode(final ByteBuffer buf) {
        return RarUtils.parse(this, buf);
    }

    /**
     * Returns 2525 for every instance, whatever was read.
     */
    @Override
    public final short getId() {
        return 2525;
    }
}
