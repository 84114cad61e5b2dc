/*
 * Keeps a dims array and a size worked out once from its first three entries.
 */
package unnamed;

public final class PixelBuffer {

    public boolean ready = true;

    public int[] dims;
    public int size;

    public PixelBuffer(int[] dims) {
        this.dims = dims;
        // For example, dims {2,3,4} gives size 34. The array needs at least three entries.
        this.size = (dims[0] * dims[1] + dims[2] & ~0) * dims[1] + dims[2] & ~0;
        // Effectively (dims[0]*dims[1] + dims[2]) * dims[1] + dims[2]
    }
}
