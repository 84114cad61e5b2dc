package unnamed;

/** One chat shortcut of the shortcut list: its text, and the list that holds it. */
public final class ListItem {
    public final ShortcutsAdapter parent;
    public String text;

    public ListItem(ShortcutsAdapter parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return text;
    }

    public String getName() {
        return text;
    }

    public String label() {
        return text;
    }

    /** The place of this shortcut in its list, or -1 when it is not there. */
    public int indexInList() {
        return parent.items.indexOf(this);
    }

    public int getId() {
        return indexInList();
    }
}
