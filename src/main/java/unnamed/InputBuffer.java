package unnamed;

/**
 * Collects typed text until it is flushed.
 */
public final class InputBuffer {
    public final StringBuilder text = new StringBuilder();

    public void flush() {
        text.setLength(0);
    }
}
