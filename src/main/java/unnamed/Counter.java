package unnamed;

/**
 * A count that can be stepped, moved by an amount, or reset to 0.
 */
public final class Counter {
    public int count;

    public void increment() {
        count++;
    }

    public void add(int amount) {
        count += amount;
    }

    public void adjust(int amount) {
        add(amount);
    }

    public void reset() {
        count = 0;
    }
}
