package unnamed;

import java.util.ArrayList;

/** A list of entries; an index out of range removes nothing. */
public final class EntryList {
    public final ArrayList<ListEntry> entries = new ArrayList<>();

    public void removeAt(int index) {
        if (index >= 0 && index < entries.size()) {
            entries.remove(index);
        }
    }

    public void removeEntry(ListEntry entry) {
        entries.remove(entry);
    }
}
