package unnamed;

/**
 * Asks to wear the inventory item at index on the given equip locations: the index and the
 * location mask as two shorts, under an id of PacketRecord's typed range that the stand-in server
 * takes as a two-short body. With the index alone (TAKE_OFF) it asks to take the item off.
 */
public final class SelectAmountCommand extends AbstractShortHolder {
    /** PacketRecord.TYPED plus this type is the packet's id. */
    public static final int TYPE = 0x40;
    /** The type of taking an item off, answered by 0x00AC (OpcodePacketReader, ItemEntry2.setFlag). */
    public static final int TAKE_OFF = 0x41;

    public SelectAmountCommand(short index) {
        value = (short) (PacketRecord.TYPED + TAKE_OFF);
        buffer.putShort((short) (index + 2));
    }

    public SelectAmountCommand(short index, int locations) {
        value = (short) (PacketRecord.TYPED + TYPE);
        buffer.putShort((short) (index + 2)); // the inventory key; the wire index is 2 above it
        buffer.putShort((short) locations);
    }
}
