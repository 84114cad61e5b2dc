/*
 * Fills a RecordData from the packet in one fixed field order and hands it to RecordSink.accept
 * unless the packet is discarded. Several bytes and shorts are read only to be skipped, and three
 * bytes are unpacked into a position and a shift.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Reads a {@link RecordData} from the packet and passes it to
 * {@link Processor#process} unless the packet is discarded.
 */
public final class RecordPacketDecoder extends BasePacketHandler {

    @Override
    public final void handle(ByteBuffer data, int length, boolean discard, int seq)
    {
        // The handler tags itself with the packet id before reading anything.
        this.packetId = 0x0078;
        RecordData record = new RecordData();

        // The leading version byte is present only when settings.version is at or above this
        // threshold; otherwise the first field read is the id.
        if (GameLauncher.settings.version >= 20071106) {
            if (data == null) {
                new StateMachine().rewind();
                return;
            }
            record.version = data.get();
        }
        // The version byte read above is always replaced
        record.version = (byte) -1;

        if (data == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityMonitor().onActivitySaveInstanceState(activity, bundle);
            return;
        }
        // From here on, the field order is fixed and every read advances the buffer, so adding or
        // removing a read shifts every field after it.
        record.id = data.getInt();

        if (data == null) {
            new StateResetter().reset();
            return;
        }
        record.width = data.getShort();
        if (data == null) {
            new StateMachine().rewind();
            return;
        }
        record.height = data.getShort();
        if (data == null) {
            Bundle bundle = new Bundle();
            Activity activity = new Activity();
            new ActivityMonitor().onActivityCreated(activity, bundle);
            return;
        }
        record.left = data.getShort();
        if (data == null) {
            new Command2().setTime(-24618L);
            return;
        }
        record.top = data.getShort();
        if (data == null) {
            new StateMachine().finish();
            return;
        }
        record.right = data.getShort();
        if (data == null) {
            new PathRenderer().setAlpha(4e-45F);
            return;
        }
        record.bottom = data.getShort();
        if (data == null) {
            new ItemSelector().offset(-4);
            return;
        }
        short countValue = data.getShort();
        MessageDigest digest = DigestHolder.digest;
        // The count is read as unsigned, so a raw 0xFFFF gives 65535 rather than -1.
        record.count = countValue & 0xFFFF;
        if (data == null) {
            new ComponentActivity().setContentView(-3);
            return;
        }
        record.extra = data.getShort();
        if (data == null) {
            new FillPath().setFillAlpha(Float.intBitsToFloat(0xffffffff));
            return;
        }
        // The level is also unsigned, giving a range of 0 to 65535.
        record.level = data.getShort() & 0xFFFF;
        if (data == null) {
            Activity activity = new Activity();
            new ActivityWatcher().onActivityStopped(activity);
            return;
        }
        record.scale = data.getShort();
        if (data == null) {
            new Updater().update();
            return;
        }
        record.offsetX = data.getShort();
        if (data == null) {
            new VectorGroup().getTranslateX();
            return;
        }
        record.offsetY = data.getShort();
        if (data == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̳̅̕(state);
            return;
        }
        record.w2 = data.getShort();
        if (data == null) {
            new BytesHandler().clear();
            return;
        }
        // Always consumed but discarded.
        data.getShort();
        if (data == null) {
            LayoutState2 state = new LayoutState2();
            new LinearLayoutManager()._̺͊ͩ(state);
            return;
        }
        record.seed = data.getInt();

        if (data == null) {
            new StatefulDrawable().mutate();
            return;
        }
        record.mode2 = data.getShort();
        if (data == null) {
            new Command2().clear();
            return;
        }
        record.mode3 = data.getShort();
        if (data == null) {
            new PathRenderer().setRootAlpha(-5);
            return;
        }
        record.mode4 = data.getShort();
        if (data == null) {
            new ItemSelector().select(3);
            return;
        }
        // 1-byte skip
        data.get();
        if (data == null) {
            Bundle bundle = new Bundle();
            new SetupFragment().onCreate(bundle);
            return;
        }
        record.flagB = data.get();

        byte[] bf = new byte[3];
        if (data == null) {
            new Command2().setTime(-428L);
            return;
        }
        // Exactly three bytes are read into bf; the masks with 0xFF stop sign extension from
        // mixing high bits into the shifts.
        data.get(bf);
        // The three bytes pack two 10-bit coordinates followed by a 4-bit value.
        record.pos = new Point(
                (short) ((bf[0] & 0xFF) << 2 | (bf[1] & 0xFF) >> 6),
                (short) ((bf[1] & 0xFF & 0x3F) << 4 | (bf[2] & 0xFF) >> 4)
        );
        // Example: bytes 0x12, 0x34, 0x56 give x = 72, y = 52<<4 | 5 = 837 and shift = 6.
        record.shift = (short) (bf[2] & 0xF);

        if (data == null) {
            new VectorGroup().setScaleY(8e-45F);
            return;
        }
        // This byte and the next are consumed only so that the reads after them line up.
        data.get();

        if (data == null) {
            new ActionHelper().setTime(-21164L);
            return;
        }
        data.get();
        if (data == null) {
            new StateResetter().reset();
            return;
        }
        record.flagC = data.get();
        if (data == null) {
            new OverlayDrawable().resetState();
            return;
        }
        record.tail = data.getShort();
        // The discard check follows every read, so the buffer has passed the full record even when
        // it is ignored.
        if (discard) return;
        // Only records from packets that are not discarded reach the sink.
        RecordSink.accept(record);
    }

}
