package unnamed;

/** A drawable-like state holder with no states of its own. */
public final class ByteHelper {

    private int[] state = new int[0];
    private boolean mutated;

    /** It has no states to change between. */
    public boolean isStateful() {
        return false;
    }

    /** Keeps the new state; it never changes how anything looks, so it reports no change. */
    public boolean onStateChange(int[] newState) {
        state = newState;
        return false;
    }

    public ByteHelper mutate() {
        mutated = true;
        return this;
    }

    public boolean isFrozen2() {
        return false;
    }

    public void validate() {
    }

    public void flush() {
    }

    public void fail() {
    }

    public void release() {
    }
}
