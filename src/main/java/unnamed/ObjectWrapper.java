package unnamed;

/**
 * A map that keeps its entries in the order they were added, linked through their before and
 * after fields; MapCache adds a hash index over it. The one-argument calls keep an object under
 * itself as key, and release or unwrap removes it.
 */
public class ObjectWrapper<T> {
    public LinkedMapEntry start;
    public LinkedMapEntry end;
    public int size;

    /** Walks the entries from the first; null when no key equals this one. */
    public LinkedMapEntry getEntry(Object key) {
        LinkedMapEntry entry = start;
        while (entry != null && !entry.key.equals(key)) {
            entry = entry.after;
        }
        return entry;
    }

    /** Adds an entry after the last one and returns it. */
    public LinkedMapEntry createEntry(Object key, Object value) {
        LinkedMapEntry entry = new LinkedMapEntry(key, value);
        size++;
        if (end == null) {
            start = entry;
        } else {
            end.after = entry;
            entry.before = end;
        }
        end = entry;
        return entry;
    }

    /** Unlinks the key's entry and returns its value, or null when there is none. */
    public Object remove(Object key) {
        LinkedMapEntry entry = getEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (entry.before != null) {
            entry.before.after = entry.after;
        } else {
            start = entry.after;
        }
        if (entry.after != null) {
            entry.after.before = entry.before;
        } else {
            end = entry.before;
        }
        entry.before = null;
        entry.after = null;
        return entry.value;
    }

    /** Keeps the object unless it is there already. */
    public void set(T object) {
        if (getEntry(object) == null) {
            createEntry(object, object);
        }
    }

    public void setValue(T object) {
        set(object);
    }

    public void wrap(T object) {
        set(object);
    }

    public void store(T object) {
        set(object);
    }

    public void add(T object) {
        set(object);
    }

    public void put(T object) {
        set(object);
    }

    public void offer(T object) {
        set(object);
    }

    public void keep(T object) {
        set(object);
    }

    public void hold(T object) {
        set(object);
    }

    public void release(T object) {
        remove(object);
    }

    public void unwrap(T object) {
        remove(object);
    }
}
