package unnamed;

/** Resets a step counter. */
public final class StateResetter {
    public int step;

    public void reset() {
        step = 0;
    }
}
