package unnamed;

/**
 * Plain holder for a slot array and a separate size count.
 */
public final class SlotTable {
    public Slot[] mSlots;
    public int mSlotsSize;

    /** Puts a new entry in each empty place among the first count of entries. */
    public void fill(EntryData[] entries, int count) {
        for (int i = 0; i < count; i++) {
            if (entries[i] == null) {
                entries[i] = new EntryData();
            }
        }
    }
}
