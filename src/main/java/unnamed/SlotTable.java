package unnamed;

/**
 * Plain holder for a slot array and a separate size count.
 */
public final class SlotTable {
    public Slot[] mSlots;
    public int mSlotsSize;
}
