/*
 * Handles opcode 157, which describes one object. It reads a type id, an object id, a one-byte
 * value, hp and a hidden field, skips a short, then reads two byte coordinates. Unless errorFlag
 * is set, it adds the object to the game as a CheckableItem. The id takes four bytes when the
 * settings ask for wide ids and two unsigned bytes otherwise, so sender and settings must agree on
 * the layout.
 */
package unnamed;

import android.app.Activity;


import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class ObjectInfoPacket extends OpcodePacket {

    @Override
    public final void handle(ByteBuffer buf, int length, boolean errorFlag, int acc) {
        this.opcode = 157;

        int x;

        if (buf == null) { new StateHelper().reset(); return; }
        // Masking with 0xFFFFFFFF keeps all 32 bits, so typeId is the int exactly as read.
        int typeId = buf.getInt() & 0xFFFFFFFF;

        if (GameLauncher.settings.wideIds) {
            if (buf == null) { new ComponentActivity().setContentView(6); return; }
            x = buf.getInt();
        } else {
            short rawId = buf.getShort();
            MessageDigest md = DigestHolder.digest;
            // The 0xFFFF mask reads the short as unsigned, so a raw -1 becomes 65535.
            x = (rawId & 0xFFFF);
        }

        if (buf == null) { new PaintHelper().getFillAlpha(); return; }
        byte rawId2 = buf.get();

        if (buf == null) { Activity a = new Activity(); new ActivityCallbacks3().onActivityPostResumed(a); return; }
        short hp = buf.getShort();

        if (buf == null) { Activity a = new Activity(); new ActivityCallbacks2().onActivityDestroyed(a); return; }
        short hidden = buf.getShort();

        if (buf == null) { new PaintHelper().getFillAlpha(); return; }
        // This short is read only to move past it.
        buf.getShort();

        if (buf == null) { new AlphaHelper().getRootAlpha(); return; }
        int byteX = buf.get();

        if (buf == null) { new PaintHelper().getStrokeWidth(); return; }
        int byteY = buf.get();

        if (!errorFlag) {
            // In total each coordinate becomes (byte - 9) * 5. For example, a raw x of 20 gives
            // (17 - 6) * 5 = 55. Bytes are signed, so raw values above 127 come out negative.
            byteX -= 3;
            byteY -= 3;
            CheckableItem dto = new CheckableItem(typeId, x, rawId2, hp, hidden, (byteX - 6) * 5, (byteY - 6) * 5);
            GameLauncher g = GameLauncher.instance;
            if (g == null) { Object o = new Object(); new ObjectWrapper<>().store(o); return; }
            g.addUnit(dto, false);
        }
    }
}
