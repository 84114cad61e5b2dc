/*
 * Builds an entry from the previous one, then passes the payload with offsets 0 and 2 to
 * StringTable.writeInt and writeShort.
 */
package unnamed;

public final class PacketHeader5 extends EntryBase
{
    public PacketHeader5(EntryBase current, byte[] payload)
    {
        super(current);

        StringTable.writeInt(payload, 0);
        StringTable.writeShort(payload, 2);
        
        // Bit 0x200 comes from the inherited headerFlags; when it is set, payload must hold at
        // least seven bytes.
        boolean success = (this.headerFlags & 0x200) != 0;
        if(success)
        {
            byte status = payload[6];
        }
    }
}
