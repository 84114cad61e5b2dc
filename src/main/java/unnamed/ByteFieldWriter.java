/*
 * Builds a message whose inherited value is 178 and whose buffer holds one byte: itemIndex minus
 * one.
 */
package unnamed;

public final class ByteFieldWriter extends AbstractShortHolder {
    public ByteFieldWriter(int itemIndex) {
        super();
        this.value = 178;
        // An index of 0 is rejected, since throw null raises a NullPointerException.
        if (itemIndex == 0) {
            throw null;
        }
        // Example: itemIndex 5 writes byte 4, and itemIndex 300 writes 299 cast to a byte, which
        // is 43.
        this.buffer.put((byte)(itemIndex - 1));
    }
}
