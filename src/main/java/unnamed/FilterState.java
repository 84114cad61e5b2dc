package unnamed;

/** The filter that a type-1 hotkey picks, by its index. */
public final class FilterState {
    public int filter;

    public void setFilter(int index) {
        this.filter = index;
    }
}
