/*
 * Parses one packet body, tags it with opcode 2710 and, when the caller was not busy, passes the
 * fields to SegmentBuilder.spawnStatus. The object id is a 4-byte int when the login session uses
 * int ids, and an unsigned 2-byte short otherwise. The remaining fields are read in a fixed order:
 * a byte, an int, three bytes, an equipment slot block and an extension block. A trailing int and
 * short are then read only to move the buffer past them.
 */
package unnamed;

import android.app.Activity;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class PacketReader7 extends OpcodePacket {
    @Override
    public final void read(ByteBuffer buf, int len, boolean wasBusy, int i) {
        int objectId;
        // The opcode is set before any read, so it holds even if parsing stops early.
        this.opcode = 2710;
        if (GameLauncher.loginSession.useIntIds) {
            if (buf == null) {
                Activity activity = new Activity();
                new ActivityCallbacks3().onActivityPostStarted(activity);
                return;
            }
            objectId = buf.getInt();
        } else {
            short s = buf.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking with 0xffff widens the short without sign extension: a raw -1 yields 65535.
            objectId = s & 0xffff;
        }
        if (buf == null) {
            new PaintHelper().setStrokeColor(-1);
            return;
        }
        byte b = buf.get();
        if (buf == null) {
            Activity activity2 = new Activity();
            new ActivityCallbacks2().onActivityDestroyed(activity2);
            return;
        }
        int i2 = buf.getInt();
        if (buf == null) {
            new ViewAnimator().getScaleY();
            return;
        }
        byte b2 = buf.get();
        if (buf == null) {
            new PaintHelper().getTrimPathEnd();
            return;
        }
        byte b3 = buf.get();
        if (buf == null) {
            new TextFilterCompat().setActive(true);
            return;
        }
        byte b4 = buf.get();
        // EquipSlotInfo and Extension read from the same buffer one after the other, so their
        // order decides which bytes each one consumes.
        EquipSlotInfo slotValue = new EquipSlotInfo(buf);
        Extension extension = new Extension(buf);
        if (buf == null) {
            new TextFilterCompat().setActive(true);
            return;
        }
        buf.getInt();
        if (buf == null) {
            new ViewAnimator().getScaleY();
            return;
        }
        buf.getShort();
        // When wasBusy is true the whole record is still consumed, which keeps the buffer position
        // right, but nothing is spawned.
        if (!wasBusy) {
            SegmentBuilder.spawnStatus(objectId, b, i2, b2, b3, b4, slotValue, extension);
        }
    }
}
