package unnamed;

import java.util.HashMap;

/** The entries whose text the server may send, by id. */
public final class RecordRegistry {
    public final HashMap<Integer, RecordEntry> entries = new HashMap<>();

    /** The entry with the given id; null when there is none. */
    public RecordEntry find(int id) {
        return entries.get(id);
    }
}
