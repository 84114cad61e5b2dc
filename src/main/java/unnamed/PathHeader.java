/*
 * Reads a fixed header from a ByteBuffer in order: three ints, of which the second is discarded,
 * then a short id and three record headers.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class PathHeader {
    public int version;
    public int length;
    public short id;
    public RecordHeader6[] records;
    /** The track's name; the header on the wire carries none. */
    public String name;

    public PathHeader(ByteBuffer buf) {
        // Every read advances buf, so the caller must have positioned it at the header start.
        this.records = new RecordHeader6[3];
        this.version = buf.getInt();
        buf.getInt();
        this.length = buf.getInt();
        this.id = buf.getShort();
        for (int i = 0; i < this.records.length; ++i) {
            this.records[i] = new RecordHeader6(buf);
        }
    }
}
