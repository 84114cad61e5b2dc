/*
 * Holds one int; setValue overwrites it and the field is publicly readable.
 */
package unnamed;

/**
 * Holds an int.
 */
public final class IntValueHolder {
    /**
     * Starts at 0 until setValue is first called.
     */
    public int value;

    public void setValue(int value) {
        this.value = value;
    }
}
