package unnamed;

/**
 * The selected index; -1 for none.
 */
public final class IndexHolder {
    public int index = -1;

    public void select(int index) {
        this.index = index;
    }
}
