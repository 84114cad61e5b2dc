package unnamed;

/** The entry picked in the game menu, by its id. */
public final class ItemSelector {
    public int selected = -1;

    /** Picks the menu entry with this id. */
    public void selectItem(int itemId) {
        this.selected = itemId;
    }

    public void select(int itemId) {
        selectItem(itemId);
    }

    /** Moves the pick by delta entries. */
    public void offset(int delta) {
        this.selected += delta;
    }
}
