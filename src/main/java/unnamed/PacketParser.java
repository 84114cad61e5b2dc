/*
 * Reads one status record from a byte buffer and, unless flag is set, passes its fields to
 * SegmentBuilder.addStatus. The static parse creates a parser and runs the instance parse on it.
 * Fields are read in a fixed order: a short opcode, an int record id, a length whose width depends
 * on wideIds, four single bytes, and then an EquipSlotInfo and an Extension, both given the same
 * buffer. The parser's own opcode is always 2570, whatever the buffer holds.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import org.keplerproject.luajava.CPtr;

public final class PacketParser extends OpcodePacket {

    /** Reads one packet from buff into a new parser and returns it; flag true: read, not handled. */
    public static PacketParser parse(ByteBuffer buff, Object unused, boolean flag, boolean unused2,
            int x, Object unused3) {
        PacketParser parser = new PacketParser();
        // The instance parse never reads teamSlot, so passing 0 here has no effect.
        parser.parse(buff, 0, flag, x);
        return parser;
    }

    @Override
    public final void parse(ByteBuffer buff, int teamSlot, boolean flag, int x) {
        // The opcode read from the buffer below goes into a local variable and does not replace
        // this value.
        this.opcode = 2570;
        if (buff != null) {
            // Each read moves the buffer position forward; a buffer with too few bytes left throws
            // BufferUnderflowException.
            short opcode = buff.getShort();
            if (buff != null) {
                int recordId = buff.getInt();
                final int msgLength;
                // The length width follows the wideIds setting: an int when wide, otherwise an
                // unsigned short.
                if (GameLauncher.settings.wideIds) {
                    if (buff == null) {
                        ErrorReporter errorReporter = new ErrorReporter();
                        errorReporter.report();
                        return;
                    }
                    msgLength = buff.getInt();
                } else {
                    short shortLength = buff.getShort();
                    MessageDigest digest = DigestHolder.digest;
                    // Masking makes the length unsigned: a stored short of 0xFFFF gives 65535
                    // instead of -1.
                    msgLength = shortLength & 0xffff;
                }
                if (buff != null) {
                    // Java bytes are signed, so a stored 0xFF arrives here as -1.
                    byte flag1 = buff.get();
                    if (buff != null) {
                        byte teamId = buff.get();
                        if (buff != null) {
                            byte slotId = buff.get();
                            if (buff != null) {
                                byte slotIndex = buff.get();
                                // Both objects get the buffer at its current position, in this
                                // order, so if they read from it, swapping them would change what
                                // each one sees.
                                EquipSlotInfo slotInfo = new EquipSlotInfo(buff);
                                Extension extension = new Extension(buff);
                                // When addStatus is skipped, the buffer is still left past this
                                // record.
                                if (!flag) {
                                    SegmentBuilder.addStatus(opcode, recordId, msgLength, flag1, teamId, slotId, slotIndex, slotInfo, extension);
                                }
                                return;
                            }
                            Object other = new Object();
                            new CPtr().equals(other);
                            return;
                        }
                        int[] state = new int[1];
                        new StateChangeDrawable().onStateChange(state);
                        return;
                    }
                    final PaintHelper paintHelper = new PaintHelper();
                    paintHelper.getFillAlpha();
                    return;
                }
                Bundle bundle = new Bundle();
                final StateSaver2 saver2 = new StateSaver2();
                saver2.onCreate(bundle);
                return;
            }
            Activity activity = new Activity();
            final ActivityCallbacks3 callbacks3 = new ActivityCallbacks3();
            callbacks3.onActivityPrePaused(activity);
            return;
        }
        final AlphaHelper alphaHelper = new AlphaHelper();
        alphaHelper.setAlpha(3.0e-45F);
    }
}
