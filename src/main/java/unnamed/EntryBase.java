package unnamed;

/** Base of an archive entry's header; the header that follows a base header is built from it. */
public class EntryBase {
    /** The block's flags, its type code, its header size and the size of the data after it. */
    public short headerFlags;
    public int version;
    public int blockSize;
    public long packedSizeLow;
    /** The block's header CRC, where it starts in the file and the unpacked size of its data. */
    public short headCrc;
    public long position;
    public long dataSize;

    public EntryBase() {
    }

    public EntryBase(EntryBase base) {
        this.headerFlags = base.headerFlags;
        this.version = base.version;
        this.blockSize = base.blockSize;
        this.packedSizeLow = base.packedSizeLow;
        this.headCrc = base.headCrc;
        this.position = base.position;
        this.dataSize = base.dataSize;
    }

    /** The block's type code. */
    public final int getRawType() {
        return version;
    }
}
