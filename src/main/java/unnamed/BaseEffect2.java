package unnamed;

/**
 * A block of effect bytes, held until it is applied.
 */
public class BaseEffect2 {
    public byte[] data;
    public boolean applied;

    public final void setData(byte[] data) {
        this.data = data;
        this.applied = false;
    }

    public final void apply(byte[] data) {
        setData(data);
        apply();
    }

    public final void apply() {
        applied = true;
    }

    public final void reset() {
        data = null;
        applied = false;
    }

    /** Drops the data without applying it. */
    public final void fail() {
        reset();
    }

    @Override
    public final void finalize() {
        data = null;
    }

    /** No effect bytes are buffered across instances, so there is nothing to write out. */
    public static void flush() {
    }
}
