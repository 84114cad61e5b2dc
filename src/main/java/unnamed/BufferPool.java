package unnamed;

/**
 * Counts the buffers taken from a pool; release hands one back.
 */
public final class BufferPool {
    public int inUse;

    public void release() {
        if (inUse > 0) {
            inUse--;
        }
    }
}
