package unnamed;

/**
 * Asks to wear the inventory item at index on the given equip locations: the index and the
 * location mask as two shorts, under an id of PacketRecord's typed range that the stand-in server
 * takes as a two-short body.
 */
public final class SelectAmountCommand extends AbstractShortHolder {
    /** PacketRecord.TYPED plus this type is the packet's id. */
    public static final int TYPE = 0x40;

    public SelectAmountCommand(short index, int locations) {
        value = (short) (PacketRecord.TYPED + TYPE);
        buffer.putShort(index);
        buffer.putShort((short) locations);
    }
}
