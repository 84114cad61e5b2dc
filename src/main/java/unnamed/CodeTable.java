package unnamed;

/** The constants and ordinals of int-coded result codes, as ArrayPool gives them. */
public final class CodeTable {

    private CodeTable() {
    }

    /** {1, 2, ..., count}. */
    public static int[] pool(int count) {
        return ArrayPool.obtain(count);
    }

    public static int[] entries(int count) {
        return ArrayPool.obtain(count);
    }

    /** The constant's ordinal, its value minus one. */
    public static int code(int value) {
        return ArrayPool.kindOf(value);
    }

    public static int ordinalOf(int value) {
        return ArrayPool.kindOf(value);
    }
}
