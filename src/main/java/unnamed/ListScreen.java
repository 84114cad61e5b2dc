package unnamed;

/**
 * A screen that lists labelled entries; ItemClickListener5 sends the label of the entry that a
 * dialog confirms. Nothing in the app builds one yet.
 */
public class ListScreen {
    public final EntryList list = new EntryList();

    /** The entries, in the order shown. */
    public static final class EntryList {
        public Entry[] items = new Entry[0];
    }

    /** One row: the value it shows. */
    public static final class Entry {
        public LabeledValue data;
    }
}
