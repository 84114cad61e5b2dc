/*
 * Plain holder pairing an int array with a DrawableRef, with no behaviour.
 */
package unnamed;

public final class PaletteHolder {
    public int[] values;
    public DrawableRef drawable;
}
