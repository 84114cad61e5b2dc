package unnamed;

import java.util.Map;

/**
 * A map seen through its entry slots: subclasses say how to count, read, write and remove the
 * entries of the map they stand for.
 */
public abstract class BaseMap {
    public abstract Map asMap();

    public abstract int size();

    /** offset 0 reads the key of entry index, offset 1 its value. */
    public abstract Object getEntry(int index, int offset);

    public abstract Object set(int index, Object value);

    public abstract void put(Object key, Object value);

    public abstract int indexOf(Object key);

    public abstract int lastIndexOf(Object key);

    public abstract void removeAt(int index);

    public abstract void clear();
}
