package unnamed;

/**
 * A text cursor position that moves one step at a time.
 */
public final class CursorHelper {
    public int position;

    public void move() {
        position++;
    }
}
