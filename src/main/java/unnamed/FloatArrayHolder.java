package unnamed;

/**
 * Holds a `float[]` together with an offset into it
 */
public final class FloatArrayHolder {

    /**
     * The underlying array with float values
     */
    public float[] values;

    public int offset;

    public FloatArrayHolder(float[] input) {
        offset = 0;
        values = input;
    }

    /**
     * Leaves values null, so it has to be assigned before use.
     */
    public FloatArrayHolder() {
        offset = 0;
    }
}
