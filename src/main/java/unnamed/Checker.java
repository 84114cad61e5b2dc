package unnamed;

/** Counts the checks made. */
public final class Checker {
    public int checks;

    public void check() {
        checks++;
    }
}
