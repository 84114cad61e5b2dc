package unnamed;

public final class SlotList {

    public int columns = 1;

    public int rows = 1;

    public int spacing = 1;

    public String name;

    public EntryData[] entries;

    public SlotList() {
        entries = new EntryData[0];
    }

    /**
     * Returns the array position of the first non-null entry whose id equals index, or -1. Null
     * slots are skipped.
     */
    public final int indexOf(int index) {
        for (int i = 0, size = entries.length; i < size; i++) {
            EntryData entry = entries[i];
            if (entry == null) {
                continue;
            }
            if (entry.id == index) {
                return i;
            }
        }
        return -1;
    }

    /** A new list starts without slots. */
    public final void onCreate() {
        entries = new EntryData[0];
    }

    /** The list has nothing of its own to draw. */
    public final void onDraw() {
    }

    /** Drops the slots that were laid out. */
    public final void removeLayout() {
        entries = new EntryData[0];
    }
}
