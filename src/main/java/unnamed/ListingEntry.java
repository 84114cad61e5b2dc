package unnamed;

import java.nio.ByteBuffer;

public final class ListingEntry {
    /**
     * Fields are read in fixed order; the skipped int and shorts keep later fields aligned.
     */
    public ListingEntry(ByteBuffer buffer) {
        listingId = buffer.getInt();
        buffer.getInt();
        itemId = buffer.getInt();
        buffer.getShort();
        buffer.getShort();
        count = buffer.getShort();
        name = StringTable.readString(buffer, 24, 3);
    }

    public int listingId;
    public int itemId;
    public short count;
    public String name;
}
