package unnamed;

/**
 * Which entry is selected, by index; -1 for none.
 */
public final class SelectionState {
    public int selected = -1;

    public void select(int index) {
        this.selected = index;
    }
}
