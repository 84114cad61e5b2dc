package unnamed;

/**
 * How an item is used from a hotkey: a usable item is used, an equipment is worn, ammunition is
 * equipped in its own slot. The item table's type codes are these ordinals.
 */
public enum ItemType {
    USABLE, EQUIP, AMMO;

    /** The ordinal of the type with this code, or -1 when no type has it. */
    public static int ordinalOf(int code) {
        return code >= 0 && code < values().length ? code : -1;
    }
}
