package unnamed;

/**
 * A count that can be moved by an amount or reset to 0.
 */
public final class CounterHelper {
    public int count;

    public void add(int amount) {
        count += amount;
    }

    public void reset() {
        count = 0;
    }
}
