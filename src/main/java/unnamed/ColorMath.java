package unnamed;

/** Integer colour arithmetic for the blends. */
public final class ColorMath {

    private ColorMath() {
    }

    /** (full - alpha) * value + base: a channel weighted by the coverage left over. */
    public static int combine(int full, int alpha, int value, int base) {
        return (full - alpha) * value + base;
    }
}
