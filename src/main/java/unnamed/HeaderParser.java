/*
 * Decodes one record from the buffer and passes its fields to SegmentBuilder.spawnStatus. Fields
 * are read in a fixed order with ByteBuffer's relative getters, each of which advances the
 * position. The order is: an id whose width depends on GameLauncher.settings.wideIds, a byte, an
 * int, three more bytes, then EquipSlotInfo and Extension built from the buffer at that point. The
 * stored opcode is set to 2569 whatever opcode was passed in.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class HeaderParser extends OpcodePacket {
    @Override // unnamed.OpcodePacket
    public final void parse(ByteBuffer buffer, int opcode, boolean shouldExit, int serial) {
        int compParam2;
        this.opcode = 2569;
        if (GameLauncher.settings.wideIds) {
            if (buffer == null) {
                new TextFilterCompat().apply(new InputFilter[7]);
                return;
            } else
                compParam2 = buffer.getInt();
        } else {
            short id = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Narrow ids are two bytes read as unsigned: a raw short of -1 (0xFFFF) becomes 65535.
            compParam2 = id & 0xffff;
        }
        if (buffer == null) {
            new ObjectWrapper<Object>().wrap(new Object());
            return;
        }
        // Reads use the buffer's current byte order, and changing the width of any read shifts
        // every later field.
        byte compParam3 = buffer.get();
        if (buffer == null) {
            new ActivityCallbacks2().onActivityCreated(new Activity(), new Bundle());
            return;
        }
        int compParam4 = buffer.getInt();
        if (buffer == null) {
            new StateDrawable().setVisible(false, true);
            return;
        }
        byte compParam5 = buffer.get();
        if (buffer == null) {
            new AlphaHelper().getAlpha();
            return;
        }
        byte compParam6 = buffer.get();
        if (buffer == null) {
            new AlphaHelper().getRootAlpha();
            return;
        }
        byte compParam7 = buffer.get();

        EquipSlotInfo compParam8 = new EquipSlotInfo(buffer);
        Extension compParam9 = new Extension(buffer);

        // With shouldExit set, the whole record has still been read, so the buffer position ends
        // up the same; only the spawnStatus call is skipped.
        if (shouldExit)
            return;
        else {
            SegmentBuilder.spawnStatus(compParam2, compParam3, compParam4, compParam5, compParam6, compParam7, compParam8, compParam9);
        }
    }
}
