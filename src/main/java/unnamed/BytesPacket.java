/*
 * Base for packets built over a byte array, with an int position cursor into it.
 */
package unnamed;

public abstract class BytesPacket {
    public int position;
    public byte[] data;

    public BytesPacket(byte[] data) {
        this.data = data;
    }
}
