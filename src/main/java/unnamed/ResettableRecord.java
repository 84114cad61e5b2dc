package unnamed;

/**
 * A record that a reset empties; it holds whether it has any content.
 */
public final class ResettableRecord {
    public boolean empty = true;

    public void reset() {
        empty = true;
    }
}
