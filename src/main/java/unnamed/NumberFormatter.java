package unnamed;

import java.util.HashMap;

/**
 * The item table: each item id's info and type, and the item names formatted from them.
 */
public final class NumberFormatter {
    public final HashMap<Integer, ItemInfo2> items = new HashMap<>();
    public final HashMap<Integer, Integer> types = new HashMap<>();
    /** The last name formatted by update, by item id. */
    public final HashMap<Integer, String> names = new HashMap<>();

    public final ItemInfo2 findItem(int id) {
        return items.get(id);
    }

    /** The item's name, identified or not, or "Unknown Item" when the table lacks it. */
    public final String format(int id, boolean identified) {
        ItemInfo2 info = findItem(id);
        String name = info == null ? null : info.getName(identified);
        return name == null ? "Unknown Item" : name;
    }

    /** The item's type; 0 when the table lacks it. */
    public final int typeFor(int id) {
        Integer type = types.get(id);
        return type == null ? 0 : type;
    }

    public final int format(int id) {
        return typeFor(id);
    }

    /** Formats the item's name again and keeps it under its id. */
    public final void update(int id, boolean identified) {
        names.put(id, format(id, identified));
    }
}
