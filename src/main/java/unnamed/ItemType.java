package unnamed;

/**
 * How an item is used from a hotkey: a usable item is used, an equipment is worn, ammunition is
 * equipped in its own slot. The item table numbers its types from 1 (GameConstants.itemSubtypeName).
 */
public enum ItemType {
    USABLE, EQUIP, AMMO;

    /** The ordinal of the kind of the item table's type code, or -1 for an item of neither kind (etc, card). */
    public static int ordinalOf(int code) {
        return switch (code) {
            case 1, 3, 12 -> USABLE.ordinal();               // healing, usable, delayed consume
            case 5, 6, 9, 10, 16 -> EQUIP.ordinal();         // weapon, armour, bow, two-handed, gun
            case 11, 17, 18, 20 -> AMMO.ordinal();           // arrows, bullets, throwing weapons, cannonballs
            default -> -1;
        };
    }
}
