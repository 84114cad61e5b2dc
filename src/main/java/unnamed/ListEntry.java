package unnamed;

/** An entry of an EntryList. */
public final class ListEntry {
}
