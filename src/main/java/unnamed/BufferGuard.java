package unnamed;

/** Counts the checks made. */
public final class BufferGuard {
    public int checks;

    public void check() {
        checks++;
    }
}
