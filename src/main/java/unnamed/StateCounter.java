package unnamed;

/**
 * Counts state changes; reset starts the count again from 0.
 */
public class StateCounter {
    public int count;

    public void reset() {
        count = 0;
    }
}
