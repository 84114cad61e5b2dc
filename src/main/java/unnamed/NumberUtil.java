package unnamed;

/** Integer helpers for texture sizes. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** The smallest power of two at or above value; 1 for values below 2. For example 100 gives 128. */
    public static int nextPowerOfTwo(int value) {
        if (value <= 1) {
            return 1;
        }
        return Integer.highestOneBit(value - 1) << 1;
    }
}
