/*
 * Keeps one int offset, set through setOffset or written directly.
 */
package unnamed;

/** Holds an offset. */
public final class OffsetHolder {
    public int offset;

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
