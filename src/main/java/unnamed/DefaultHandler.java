package unnamed;

/**
 * A handler that is open until it is closed.
 */
public final class DefaultHandler {
    public boolean closed;

    public void close() {
        closed = true;
    }
}
