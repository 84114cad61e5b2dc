package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RecordHeader4 {
    public int size;
    public short flags;
    public byte typeIndex;
    public int recordId;

    /**
     * Reads in fixed order: record id, flags, type index, then size, whose width follows the
     * wideIds setting.
     */
    public RecordHeader4(ByteBuffer recordBuffer) {
        this.recordId = recordBuffer.getInt();
        this.flags = recordBuffer.getShort();
        this.typeIndex = recordBuffer.get();
        if (GameLauncher.settings.wideIds) {
            // Wide ids store the size as a full 32-bit int.
            this.size = recordBuffer.getInt();
        } else {
            short shortSize = recordBuffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            // narrow ids store the size as an unsigned 16-bit value
            this.size = shortSize & 0xffff;
        }
    }

    public final Gear toGear() {
        Gear gear = new Gear(this.size, this.flags);
        // The type index selects the label from the type-name table.
        gear.label = GameConstants.typeNames()[this.typeIndex];
        return gear;
    }
}
