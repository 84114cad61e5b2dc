package unnamed;

/** One item of a sale as the sell packet carries it: its index, the amount and the int after. */
public final class SellEntry {
    public final short index;
    public final short amount;
    public final int itemId;

    public SellEntry(short index, short amount, int itemId) {
        this.index = index;
        this.amount = amount;
        this.itemId = itemId;
    }
}
