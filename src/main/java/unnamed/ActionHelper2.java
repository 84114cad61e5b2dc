package unnamed;

/** Counts uses until reset. */
public final class ActionHelper2 {
    public int count;

    public void reset() {
        count = 0;
    }
}
