package unnamed;

/** Called where a view is missing; there is nothing to show, so it does nothing. */
public final class ViewNullHandler {
    public void handle(long code) {
    }
}
