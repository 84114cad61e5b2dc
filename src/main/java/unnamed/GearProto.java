package unnamed;

import java.nio.ByteBuffer;

/**
 * One plain (stackable) item of an inventory, cart or storage list. Its layout follows the
 * packet version given to read:
 * <pre>
 * short index; id (int with wideIds, else unsigned short); byte type;
 * [byte identified, before 20120712]; short count; wear state (int from 20120712, else short);
 * [slot info, from 5]; [int expire date, from 20071002]; [byte flags, from 20120712]
 * (the dates at which FileHeader4 changes its equipment layout)
 * </pre>
 * gid and index both hold the list index; extra the wear state and uid the expire date.
 */
public class GearProto {
    public int gid;
    public int index;
    public int id;
    public int typeCode;
    public int count;
    public int extra;
    public EquipSlotInfo slotInfo;
    public int uid;
    public byte flags;

    public GearProto(int id, int count, int typeCode, int extra, int index, EquipSlotInfo slotInfo, int uid, byte flags) {
        this.id = id;
        this.count = count;
        this.typeCode = typeCode;
        this.extra = extra;
        this.gid = index;
        this.index = index;
        this.slotInfo = slotInfo;
        this.uid = uid;
        this.flags = flags;
    }

    /** Reads one item laid out for the given packet version; storage lists use the same layout. */
    public static GearProto read(ByteBuffer buffer, int version, boolean storage) {
        int index = buffer.getShort();
        int id = GameLauncher.settings.wideIds ? buffer.getInt() : buffer.getShort() & 0xffff;
        int type = buffer.get();
        byte flags = 0;
        if (version < 20120712) {
            flags = buffer.get();
        }
        int count = buffer.getShort();
        int wearState = version >= 20120712 ? buffer.getInt() : buffer.getShort();
        EquipSlotInfo slotInfo = version >= 5 ? new EquipSlotInfo(buffer) : null;
        int expire = version >= 20071002 ? buffer.getInt() : 0;
        if (version >= 20120712) {
            flags = buffer.get();
        }
        return new GearProto(id, count, type, wearState, index, slotInfo, expire, flags);
    }

    public static GearProto parse(ByteBuffer buffer, int version, boolean storage) {
        return read(buffer, version, storage);
    }
}
