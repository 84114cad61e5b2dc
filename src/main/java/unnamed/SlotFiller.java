package unnamed;

/**
 * Fills an array of slots: every empty element gets a slot whose start and end are the value.
 */
public final class SlotFiller {
    public void fill(Slot[] slots, int value) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                slots[i] = new Slot();
                slots[i].start = value;
                slots[i].end = value;
            }
        }
    }
}
