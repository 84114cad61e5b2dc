package unnamed;

public final class ExtendedPacket extends EntryBase {

    public ExtendedPacket(EntryBase h, byte[] body) {
        super(h);

        int pos = 0;
        // optional fields are read depending on the flags, their values are not kept
        if ((this.headerFlags & 2) != 0) {
            StringTable.readInt(body, pos);
            pos += 4;
        }

        // When flag 2 is set, the four-byte field comes first, so this short starts at offset 4.
        // Otherwise it starts at 0.
        if ((this.headerFlags & 8) != 0) {
            StringTable.readShort(body, pos);
        }
    }
}
