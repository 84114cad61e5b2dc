/*
 * Decodes packet 2524, a fixed-layout unit record followed by a payload, from a ByteBuffer. read
 * takes every field in wire order, skipping several unnamed ones, stores them in this object and
 * then reads length payload bytes. Unless trace is set, it copies the values into a new
 * RecordData, unpacks the 3-byte position into a Point and a corner, and hands the record to
 * RecordSink.accept. decode leaves parsing to RarUtils.parse with this packet.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.text.InputFilter;


import java.nio.ByteBuffer;

public final class UnitDataReader implements Packet {

    @Override
    public final short getOpcode() {
        return (short) 2524;
    }

    public byte kind;
    public int time;
    public int code;
    public short level;
    public short rank;
    public short hp;
    public int exp;
    public short weight;
    public short speed;
    public short flags;
    public int offset, limit;
    public short width;
    public short height;
    public short bits;
    public short target;
    public short alpha;
    public short extra;
    public short tag;
    public short cost;
    public short slot;
    public int value;
    public byte pad, shade;
    /**
     * A new array on each read, sized by the length argument.
     */
    public byte[] payload;
    /**
     * Holds the packed position and is reused by each read, which fills exactly these 3 bytes.
     */
    public byte[] pointRaw = new byte[3];
    public short zoom;

    @Override
    public final ReportInfo decode(ByteBuffer buffer) {
        return RarUtils.parse(this, buffer);
    }

    /**
     * The fixed part is 73 bytes: the named fields plus skipped ones, namely an int after time, a
     * short after extra, two bytes after pointRaw, a short after zoom and a byte after limit.
     * Multi-byte values follow the buffer's current byte order. A buffer with fewer than 73 plus
     * length bytes left throws BufferUnderflowException partway, leaving the fields read before it
     * already set.
     */
    @Override
    public final void read(ByteBuffer buffer, int length, boolean trace, int options) {
        kind = buffer.get();
        if (buffer == null) {
            new ErrorReporter2().logError();
            return;
        }
        time = buffer.getInt();
        if (buffer == null) {
            new LinearLayoutManager()._̒́ͅ(new LayoutState2());
            return;
        }
        // These 4 bytes are read only to keep the later fields in place.
        buffer.getInt();
        if (buffer == null) {
            new ObjectHolder<>().put(new Object());
            return;
        }
        level = buffer.getShort();
        if (buffer == null) {
            new ObjectHolder<>().bind(new Object());
            return;
        }
        rank = buffer.getShort();
        if (buffer == null) {
            new LinearLayoutManager()._͇̙͑();
            return;
        }
        hp = buffer.getShort();
        if (buffer == null) {
            new PathAnimator().getFillAlpha();
            return;
        }
        exp = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().getPivotX();
            return;
        }
        weight = buffer.getShort();
        if (buffer == null) {
            new ErrorReporter2().logDebug();
            return;
        }
        speed = buffer.getShort();
        if (buffer == null) {
            new ImageHelper().release();
            return;
        }
        flags = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getTranslateX();
            return;
        }
        width = buffer.getShort();
        if (buffer == null) {
            new PathAnimator().setFillAlpha(7e-45F);
            return;
        }
        height = buffer.getShort();
        if (buffer == null) {
            new AlphaHelper().setRootAlpha(1);
            return;
        }
        bits = buffer.getShort();
        if (buffer == null) {
            new ActivityLifecycle().onActivityCreated(new Activity(), new Bundle());
            return;
        }
        target = buffer.getShort();
        if (buffer == null) {
            new Command2().sendLong(-29391);
            return;
        }
        alpha = buffer.getShort();
        if (buffer == null) {
            new ViewHelper().getPivotX();
            return;
        }
        extra = buffer.getShort();
        if (buffer == null) {
            new FallbackRunnable().run();
            return;
        }
        buffer.getShort();
        if (buffer == null) {
            new Command2().sendInt(0);
            return;
        }
        tag = buffer.getShort();
        if (buffer == null) {
            new PathAnimator().setFillColor(6);
            return;
        }
        code = buffer.getInt();
        if (buffer == null) {
            new ViewHelper().getPivotY();
            return;
        }
        cost = buffer.getShort();
        if (buffer == null) {
            new BaseEffect().apply();
            return;
        }
        slot = buffer.getShort();
        if (buffer == null) {
            new ActivityLifecycle().onActivityPostResumed(new Activity());
            return;
        }
        value = buffer.getInt();
        if (buffer == null) {
            new ErrorReporter2().logWarning();
            return;
        }
        pad = buffer.get();
        if (buffer == null) {
            new ComponentActivity().setContentView(-3);
            return;
        }
        shade = buffer.get();
        if (buffer == null) {
            new PathAnimator().setTrimPathEnd(3e-45F);
            return;
        }
        buffer.get(pointRaw);
        if (buffer == null) {
            new ViewHelper().getScaleY();
            return;
        }
        // Two single bytes are skipped after the packed position.
        buffer.get();
        if (buffer == null) {
            new Command2().sendInt(-6);
            return;
        }
        buffer.get();
        if (buffer == null) {
            new ErrorReporter2().logTrace();
            return;
        }
        zoom = buffer.getShort();
        if (buffer == null) {
            new Command2().flush();
            return;
        }
        buffer.getShort();
        if (buffer == null) {
            new PathAnimator().getStrokeWidth();
            return;
        }
        offset = buffer.getInt();
        if (buffer == null) {
            new FilterHelper().applyFilters(new InputFilter[6]);
            return;
        }
        limit = buffer.getInt();
        if (buffer == null) {
            new ActivityCreator().onCreate(new Bundle());
            return;
        }
        buffer.get();
        // The payload size comes from the caller's length, not from the buffer; a negative length
        // throws NegativeArraySizeException.
        byte[] payloadBytes = new byte[length];
        if (buffer == null) {
            new SecurityUtils().getProviderName();
            return;
        }
        buffer.get(payloadBytes);
        payload = payloadBytes;
        // With trace set, the fields are parsed and stored on this object, but no RecordData is
        // built or passed on.
        if (trace) {
            return;
        }

        RecordData data = new RecordData();
        data.id = kind;
        data.time = time;
        data.level = level;
        data.rank = rank;
        data.hp = hp;
        data.exp = exp;
        data.weight = weight;
        data.speed = speed;
        // flags and width are widened as unsigned values, so a short of -1 becomes 65535; the
        // other fields are copied unmasked.
        data.flags = (65535 & flags);
        data.width = (65535 & width);
        data.height = height;
        data.bits = bits;
        data.target = target;
        data.alpha = alpha;
        data.extra = extra;
        data.tag = tag;
        data.code = code;
        data.cost = cost;
        data.slot = slot;
        data.value = value;
        data.shade = shade;
        ByteBuffer position = ByteBuffer.wrap(pointRaw);
        byte[] bytes = new byte[3];
        if (position == null) {
            new ByteHelper().validate();
            return;
        }
        position.get(bytes);
        // 3 packed bytes: 10-bit x, 10-bit y, 4-bit corner
        int a = bytes[0] & 255;
        int b = bytes[1] & 255;
        int c = bytes[2] & 255;
        // Example: bytes 0x12 0x34 0x56 give x = 18<<2 | 52>>6 = 72, y = (52&63)<<4 | 86>>4 = 837
        // and corner 86&15 = 6; x and y range from 0 to 1023 and the corner from 0 to 15.
        short x = (short) (a << 2 | b >> 6);
        short y = (short) ((b & 63) << 4 | c >> 4);
        short z = (short) (c & 15);
        data.pos = new Point(x, y);
        data.corner = z;
        data.zoom = zoom;
        data.offset = offset;
        data.limit = limit;
        data.payload = payload;
        RecordSink.accept(data);
    }

}
