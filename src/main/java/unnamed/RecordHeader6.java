package unnamed;

import java.nio.ByteBuffer;

public final class RecordHeader6 {
    public int id;
    public String name;
    public short version;
    /** The id of the record's owner; the record on the wire carries none. */
    public int userId;

    /**
     * Reads id, version, then name; this order fixes the byte layout.
     */
    public RecordHeader6(ByteBuffer byteBuffer) {
        this.id = byteBuffer.getInt();
        this.version = byteBuffer.getShort();
        this.name = StringTable.readString(byteBuffer, 24, 3);
    }
}
