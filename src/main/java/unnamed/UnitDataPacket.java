/*
 * Decodes a unit data packet with opcode 2615 and, unless handle is true, passes every decoded
 * field to InventoryUpdater.addItem. Fields are read in a fixed sequence that must match the
 * sender. The id width is set by settings.wideIds, and two nested structures, EquipSlotInfo and
 * Extension, are built from the buffer mid-stream.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class UnitDataPacket extends OpcodePacket {

    @Override
    public final void read(ByteBuffer buffer, int bufferStart, boolean handle, int version) {
        opcode = 2615;

        if (buffer == null) return;

        short unitUuid = buffer.getShort();

        if (buffer == null) return;
        short typeUuid = buffer.getShort();

        int id;
        // The id is 4 bytes with wideIds, otherwise 2 bytes.
        if (GameLauncher.settings.wideIds) {
            if (buffer == null) return;
            id = buffer.getInt();
        } else {
            short v = buffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking makes the short unsigned, so a raw value of 0xFFFF read as -1 becomes id
            // 65535.
            id = v & 0xffff;
        }

        if (buffer == null) return;
        byte shape = buffer.get();

        if (buffer == null) return;
        byte ident = buffer.get();

        if (buffer == null) return;
        byte side = buffer.get();

        // EquipSlotInfo is given the buffer between side and statusMask, so anything it reads sits
        // at that point in the layout.
        EquipSlotInfo equipmentInfo = new EquipSlotInfo(buffer);

        if (buffer == null) return;
        int statusMask = buffer.getInt();

        if (buffer == null) return;
        byte logic = buffer.get();

        if (buffer == null) return;
        byte pathType = buffer.get();

        if (buffer == null) return;
        int pathId = buffer.getInt();

        if (buffer == null) return;
        short speed = buffer.getShort();

        Extension extension = new Extension(buffer);

        if (buffer == null) return;
        byte faceDir = buffer.get();

        if (buffer == null) return;
        short faceParam = buffer.getShort();

        // When handle is true the whole packet is still consumed, but no item is added.
        if (handle) return;

        InventoryUpdater.addItem(unitUuid, typeUuid, id, shape, ident, side, equipmentInfo, statusMask, logic, pathType, pathId, speed, extension, faceDir, faceParam);

    }
}
