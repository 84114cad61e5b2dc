package unnamed;

/** The constants of an int-coded enum, as ArrayPool gives them. */
public final class EnumPool {

    private EnumPool() {
    }

    /** {1, 2, ..., count}. */
    public static int[] intArray(int count) {
        return ArrayPool.obtain(count);
    }
}
