package unnamed;

/**
 * A scroll offset that moves by a number of lines.
 */
public final class ScrollHelper {
    public int offset;

    public void scrollBy(int lines) {
        offset += lines;
    }
}
