package unnamed;

/** What is done when the normal path cannot go on; a new fallback has nothing to do. */
public final class FallbackAction {
    public void perform() {
    }
}
