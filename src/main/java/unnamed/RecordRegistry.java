package unnamed;

import java.util.HashMap;

/** The entries whose text the server may send, by id: the units on the map, each entered on the first text for it. */
public final class RecordRegistry {
    public final HashMap<Integer, RecordEntry> entries = new HashMap<>();

    /** The entry of the unit with the given id; null when no such unit is on the map. */
    public RecordEntry find(int id) {
        ActorView unit = GameLauncher.selection.getActorView(id);
        if (unit != null && (entries.get(id) == null || entries.get(id).unit != unit)) {
            entries.put(id, new RecordEntry(unit));
        }
        return unit == null ? null : entries.get(id);
    }
}
