package unnamed;

/** The preview's selection constants for the create-character screen (see ArrayPool). */
public final class ColorTable {

    private ColorTable() {
    }

    /** One constant per gender. */
    public static int[] getColorTable() {
        return ArrayPool.obtain(2);
    }
}
