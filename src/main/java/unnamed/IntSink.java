package unnamed;

/** Keeps the last int put. */
public final class IntSink {
    public int value;

    public void put(int value) {
        this.value = value;
    }
}
