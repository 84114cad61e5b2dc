package unnamed;

/** Base of an archive's block headers; the header that follows a base header is built from it. */
public class BaseHeader {
    /** The block's header CRC, type, flags and size, and where it starts in the file. */
    public short headCrc;
    public byte rawType;
    public short commonFlags;
    public short headerSize;
    public long position;
    /** Sizes of the data that follows the header, unpacked and packed. */
    public long dataSize;
    public long packSize;

    public BaseHeader() {
    }

    public BaseHeader(BaseHeader base) {
        headCrc = base.headCrc;
        rawType = base.rawType;
        commonFlags = base.commonFlags;
        headerSize = base.headerSize;
        position = base.position;
        dataSize = base.dataSize;
        packSize = base.packSize;
    }

    public final int getRawType() {
        return rawType;
    }
}
