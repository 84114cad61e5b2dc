package unnamed;

/** An action over indexed entries; select picks the entry it acts on. */
public final class IndexedAction {
    public int selected = -1;

    public void select(int index) {
        selected = index;
    }
}
