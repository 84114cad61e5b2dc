/*
 * Holds one decoded item header, built either from a FileHeader3 or from a byte buffer. The
 * one-argument read parses a single fixed layout. The three-argument read chooses between an older
 * and a newer layout by protocol version and by the global settings wideIds and hasOptions. Every
 * path ends in the full constructor, which wraps item options in an Extension only when some were
 * read.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class FileHeader4 {
    public short type;
    public int version;
    public byte category;
    public int size;
    public int count;
    public byte kind;
    public EquipSlotInfo info;
    public int offset;
    public short extra;
    public short viewId;
    public Extension options;
    public byte flags;

    /**
     * Converting from FileHeader3 treats the version as unsigned 16-bit, derives viewId by looking
     * up that raw version, and leaves extra at 0 and options null. It packs two booleans into
     * flags: a nonzero subtype sets value 2 and nonzero flags set value 1, so subtype 5 with flags
     * 0 gives 2.
     */
    public FileHeader4(FileHeader3 fileHeader3) {
        this(fileHeader3.type, 65535 & fileHeader3.version, fileHeader3.mode, fileHeader3.size, fileHeader3.count,
                fileHeader3.level, new EquipSlotInfo(fileHeader3.reserved), fileHeader3.checksum, (short) 0,
                (short) EnumLookupUtils.lookupId(fileHeader3.version), null,
                (byte) ((fileHeader3.subtype != 0 ? 2 : 0) | (fileHeader3.flags != 0 ? 1 : 0)));
    }

    public FileHeader4(short type, int version, byte category, int size, int count, byte kind, EquipSlotInfo info,
            int offset, short extra, short viewId, ItemOption[] itemOptions, byte flags) {
        this.type = type;
        this.version = version;
        this.category = category;
        this.size = size;
        this.count = count;
        this.kind = kind;
        this.info = info;
        this.offset = offset;
        this.extra = extra;
        this.viewId = viewId;
        // A null array leaves options null rather than holding an empty Extension.
        if (itemOptions != null) {
            this.options = new Extension(itemOptions);
        }
        this.flags = flags;
    }

    /**
     * Reads the fields in this fixed order with a 16-bit version, masked to unsigned so that a
     * stored -1 becomes 65535. One byte is skipped before the option list, and flags is read last.
     */
    public static FileHeader4 read(ByteBuffer byteBuffer) {
        short type = byteBuffer.getShort();
        short version = byteBuffer.getShort();
        byte category = byteBuffer.get();
        int size = byteBuffer.getInt();
        int count = byteBuffer.getInt();
        byte kind = byteBuffer.get();
        EquipSlotInfo equipSlotInfo = new EquipSlotInfo(byteBuffer);
        int offset = byteBuffer.getInt();
        short extra = byteBuffer.getShort();
        short viewId = byteBuffer.getShort();
        byteBuffer.get();
        ItemOption[] itemOptions = ItemOption.readAll(byteBuffer);
        byte flags = byteBuffer.get();
        MessageDigest digest = DigestHolder.digest;
        return new FileHeader4(type, 65535 & version, category, size, count, kind, equipSlotInfo, offset, extra,
                viewId, itemOptions, flags);
    }

    public static FileHeader4 read(ByteBuffer byteBuffer, int i, boolean z) {
        // A version of zero or below falls back to the version from the global settings.
        if (i <= 0) {
            i = GameLauncher.settings.version;
        }
        ItemOption[] itemOptions = null;
        short type;
        int version;
        byte category;
        short viewId;
        byte flags;
        int size;
        int count;
        byte kind;
        EquipSlotInfo equipSlotInfo;
        int offset;
        short extra;
        // When z is true, the newer layout is used whatever the version.
        if (i < 20120712 && !z) {
            // Older layout: the two flag bits are sent as separate bytes
            type = byteBuffer.getShort();
            // wideIds selects a 4-byte version, otherwise an unsigned 16-bit one.
            if (GameLauncher.settings.wideIds) {
                version = byteBuffer.getInt();
            } else {
                short shortVersion = byteBuffer.getShort();
                MessageDigest digest = DigestHolder.digest;
                version = shortVersion & 65535;
            }
            category = byteBuffer.get();
            byte flagByte = byteBuffer.get();
            viewId = 0;
            // Any nonzero byte here sets flags to 1, and a later byte adds value 2, so the bytes 1
            // and 1 give flags 3.
            if (flagByte != 0) {
                flags = (byte) 1;
            } else {
                flags = 0;
            }
            short shortSize = byteBuffer.getShort();
            MessageDigest digest = DigestHolder.digest;
            size = shortSize & 65535;
            count = 65535 & byteBuffer.getShort();
            if (byteBuffer.get() != 0) {
                flags |= 2;
            }
            kind = byteBuffer.get();
            equipSlotInfo = new EquipSlotInfo(byteBuffer);
            // Versions before 20071002 carry no offset or extra, and versions before 20100629
            // carry no viewId; those fields stay 0.
            if (i >= 20071002) {
                offset = byteBuffer.getInt();
                extra = byteBuffer.getShort();
            } else {
                offset = 0;
                extra = 0;
            }
            if (i >= 20100629) {
                viewId = byteBuffer.getShort();
            }
        } else {
            type = byteBuffer.getShort();
            if (GameLauncher.settings.wideIds) {
                version = byteBuffer.getInt();
            } else {
                short shortVersion = byteBuffer.getShort();
                MessageDigest digest = DigestHolder.digest;
                version = shortVersion & 65535;
            }
            category = byteBuffer.get();
            // Unlike the older layout, size and count here also widen to 4 bytes when wideIds is
            // set, and otherwise they are read as unsigned 16-bit values.
            if (GameLauncher.settings.wideIds) {
                size = byteBuffer.getInt();
            } else {
                short shortSize = byteBuffer.getShort();
                MessageDigest digest = DigestHolder.digest;
                size = shortSize & 65535;
            }
            if (GameLauncher.settings.wideIds) {
                count = byteBuffer.getInt();
            } else {
                short shortCount = byteBuffer.getShort();
                MessageDigest digest = DigestHolder.digest;
                count = shortCount & 65535;
            }
            kind = byteBuffer.get();
            equipSlotInfo = new EquipSlotInfo(byteBuffer);
            offset = byteBuffer.getInt();
            extra = byteBuffer.getShort();
            viewId = byteBuffer.getShort();
            // The options block, preceded by one skipped byte, exists only when hasOptions is set.
            // Otherwise options stays null.
            if (GameLauncher.settings.hasOptions) {
                byteBuffer.get();
                itemOptions = ItemOption.readAll(byteBuffer);
            }
            // Here flags is taken whole from one byte instead of being assembled from two separate
            // bytes.
            flags = byteBuffer.get();
        }
        return new FileHeader4(type, version, category, size, count, kind, equipSlotInfo, offset, extra, viewId,
                itemOptions, flags);
    }
}
