package unnamed;

/**
 * Tracking calls that the null checks make; this tracker records nothing.
 */
public class Tracker {
    public void track() {
    }

    public void log() {
    }

    public void flush() {
    }

    public void rewind() {
    }
}
