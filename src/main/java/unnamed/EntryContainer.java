package unnamed;

/**
 * A map kept as an array of key-value pairs, as EntryIterator walks it: its size, the key
 * (offset 0) or value (offset 1) at an index, and the removal or change of the pair there.
 */
public abstract class EntryContainer {
    public abstract int size();

    public abstract Object get(int index, int offset);

    public abstract void removeAt(int index);

    /** Puts value in the pair at index, returning the value it held. */
    public abstract Object set(int index, Object value);
}
