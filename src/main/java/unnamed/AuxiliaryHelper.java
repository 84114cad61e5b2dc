package unnamed;

/**
 * Calls that the null checks make; the helper holds nothing, so each does nothing.
 */
public class AuxiliaryHelper {
    public void init() {
    }

    public void open() {
    }

    public void run() {
    }

    public void perform() {
    }

    public void update() {
    }

    public void check() {
    }

    public void report() {
    }

    public void writeThird() {
    }

    public void reset() {
    }

    public void clear() {
    }

    public void release() {
    }

    public void close() {
    }
}
