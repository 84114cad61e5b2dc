/*
 * Holds a bit value and a mask of the low shift bits; shift 3 gives mask 7.
 */
package unnamed;

public abstract class BitField {

  public final int value;

  public final int mask;

  public BitField(int bits, int shift) {
    value = bits;
    mask = (1 << shift) - 1;
  }
}
