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

    /**
     * The item table's file (a name of the app's own): records of six fields, each ending in '#':
     * id, identified name, unidentified name, type (numbered as GameConstants.itemSubtypeName,
     * 1 healing, 5 weapon, 6 armour), card slots and description. A description may run over
     * several lines; the item description window shows it.
     */
    public static final String PATH = "data\\itemtable.txt";

    /** Reads the item table from the client folder; a missing file throws ResourceException. */
    public NumberFormatter(AssetSource assetSource) {
        GameLauncher.dispatcher.imageLoader.log("Reading item table...");
        byte[] data = assetSource.read(PATH);
        String[] fields = DigestHolder.split(DigestHolder.decode(data, data.length, 3), true, "#");
        // The piece after the last '#' is not a field.
        for (int i = 0; i + 6 < fields.length; i += 6) {
            int id = Integer.parseInt(fields[i].trim());
            ItemInfo2 info = new ItemInfo2();
            info.identifiedName = fields[i + 1].trim();
            info.unidentifiedName = fields[i + 2].trim();
            types.put(id, Integer.parseInt(fields[i + 3].trim()));
            info.maxStack = Integer.parseInt(fields[i + 4].trim());
            info.description = fields[i + 5].trim();
            items.put(id, info);
        }
    }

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
