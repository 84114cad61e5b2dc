package unnamed;

/** Counts uses until reset. */
public final class InputReader {
    public int count;

    public void reset() {
        count = 0;
    }
}
