package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Record read from a packet buffer. Which optional parts are present depends
 * on flags in {@code GameLauncher.settings}.
 */
public final class HeaderRecord4{
    public byte version;
    public short code, flags, extra;
    public Extension section;
    public EquipSlotInfo slot;
    public byte flagA, flagB, flagC;
    public int offset, id;

    /**
     * Reads from the current position and advances it. The fixed head is 14 bytes with short ids
     * or 16 with wide ids, followed by the slot, the optional section and 6 optional extra bytes.
     */
    public HeaderRecord4(ByteBuffer data)
    {
        offset = data.getInt();
        code = data.getShort();
        flags = data.getShort();
        version = data.get();
        // The id is an int or an unsigned short, depending on the client info
        if (GameLauncher.settings.wideIds) {
            id = data.getInt();
        } else {
            short shortId = data.getShort();
            MessageDigest digest = DigestHolder.digest;
            // Masking keeps the id unsigned, so 0xFFFF becomes 65535.
            id = shortId & 0xFFFF;
        }
        flagA = data.get();
        flagB = data.get();
        flagC = data.get();

        slot = new EquipSlotInfo(data);
        if(GameLauncher.settings.hasOptions) section = new Extension(data);
        if (GameLauncher.settings.hasExtra) {
            // This int is read only to advance the buffer. Without the extra part, extra is -1.
            data.getInt();
            extra = data.getShort();
        } else {
            extra = -1;
        }
    }


}
