package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Plain holder for a slot array and a separate size count.
 */
public final class SlotTable {
    public Slot[] mSlots;
    public int mSlotsSize;
    /** The hand-sprite offsets of each class, and the weapons that take the first of a pair. */
    public HashMap<Difficulty, SlotHolder> byClass = new HashMap<>();
    public ArrayList<Integer> weaponIds = new ArrayList<>();

    /** Puts a new entry in each empty place among the first count of entries. */
    public void fill(EntryData[] entries, int count) {
        for (int i = 0; i < count; i++) {
            if (entries[i] == null) {
                entries[i] = new EntryData();
            }
        }
    }
}
