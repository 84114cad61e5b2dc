/*
 * Header entry that adds a two-byte type code and a one-byte flags value to the common entry
 * fields. getType maps the code to a number from 1 to 6, or to 0 when no case matches. dump writes
 * the common fields, the sizes, the subtype name and the flags as four log messages.
 */
package unnamed;

public class FileHeader2 extends EntryBase {

    /**
     * header type code
     */
    public short typeCode;

    public byte flags;

    public FileHeader2(EntryBase bh, byte[] header) {
        super(bh);

        int pos = 0;
        // The type code comes from the first two bytes of the header array and the flags from
        // offset 2, so the array needs at least three bytes.
        typeCode = StringTable.readShort(header, pos);
        pos += 2;
        // Because flags starts at zero, the or-assignment just stores the byte; the 0xff mask is
        // lost again on narrowing.
        flags |= header[pos] & 0xff;
    }

    public FileHeader2(FileHeader2 h) {
        super(h);
        // The code is rebuilt from the source's mapped type through RarUtils.shortCode rather than
        // copied from its raw field.
        typeCode = RarUtils.shortCode(h.getType());
        flags = h.flags;
    }

    public final int getType() {
        // The cases are tried in order 1 to 6 and the first match wins; 0 is kept when none match.
        int type = 0;
        if (RarUtils.matchesShort(1, typeCode)) {
            type = 1;
        } else if (RarUtils.matchesShort(2, typeCode)) {
            type = 2;
        } else if (RarUtils.matchesShort(3, typeCode)) {
            type = 3;
        } else if (RarUtils.matchesShort(4, typeCode)) {
            type = 4;
        } else if (RarUtils.matchesShort(5, typeCode)) {
            type = 5;
        } else if (RarUtils.matchesShort(6, typeCode)) {
            type = 6;
        }
        return type;
    }

    public void dump() {
        StringBuilder sb = new StringBuilder();
        sb.append("HeaderType: " + RarUtils.headerName(getRawType()));
        sb.append("\nHeadCRC: " + Integer.toHexString(headCrc));
        sb.append("\nFlags: " + Integer.toHexString(headerFlags));
        sb.append("\nHeaderSize: " + blockSize);
        sb.append("\nPosition in file: " + position);
        Log2.log(sb.toString());

        sb = new StringBuilder();
        sb.append("DataSize: " + dataSize);
        sb.append(" packSize: " + packedSizeLow);
        Log2.log(sb.toString());

        sb = new StringBuilder();
        sb.append("subtype: " + RarUtils.headTypeName(getType()));
        Log2.log(sb.toString());

        sb = new StringBuilder();
        sb.append("level: " + flags);
        Log2.log(sb.toString());
    }

}
