package unnamed;

/** A position in a sequence: skip moves it on by a count, seek sets it. */
public final class Sequence {
    public int position;

    public void skip(int count) {
        position += count;
    }

    public void seek(int position) {
        this.position = position;
    }
}
