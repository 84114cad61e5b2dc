package unnamed;

/** The constants and ordinals of int-coded enums, as ArrayPool gives them. */
public final class EnumValues {

    private EnumValues() {
    }

    /** {1, 2, ..., count}. */
    public static int[] of(int count) {
        return ArrayPool.obtain(count);
    }

    public static int[] range(int count) {
        return ArrayPool.obtain(count);
    }

    /** The constant's ordinal, its value minus one. */
    public static int category(int value) {
        return ArrayPool.kindOf(value);
    }
}
