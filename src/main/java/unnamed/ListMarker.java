package unnamed;

/** Counts the marks set. */
public final class ListMarker {
    public int marks;

    public void mark() {
        marks++;
    }
}
