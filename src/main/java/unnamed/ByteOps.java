package unnamed;

/**
 * The int-coded enums of the item, skill and character-creation packets (see ArrayPool): their
 * constants, ordinals and names.
 */
public final class ByteOps {

    private ByteOps() {
    }

    /** Skill kinds, indexed by a skill's tier byte. */
    public static int[] kinds() {
        return ArrayPool.obtain(10);
    }

    /** The eight facings of the character preview, as GameConstants.getTable() gives them. */
    public static int[] getSizes() {
        return GameConstants.getTable();
    }

    /** The eight facings of the character preview. */
    public static int[] getRotations() {
        return GameConstants.getTable();
    }

    /** Item tabs (item, equipment, etc.), indexed by a wire byte. */
    public static int[] getTable() {
        return ArrayPool.obtain(3);
    }

    public static int[] getSlotMap() {
        return getTable();
    }

    /** A tab's index, its ordinal. */
    public static int toIndex(int value) {
        return ArrayPool.kindOf(value);
    }

    /** The text id of a mail attachment result, its ordinal. */
    public static int toSlot(int value) {
        return ArrayPool.kindOf(value);
    }

    /** A type's name as saved and logged: its number. */
    public static String typeName(int value) {
        return String.valueOf(value);
    }

    public static String emotionName(int value) {
        return typeName(value);
    }
}
