package unnamed;

/** Counts the times it was initialized. */
public final class HandlerRegistry {
    public int initializations;

    public void initialize() {
        initializations++;
    }
}
