package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A small map kept in one array: entry i has its key at 2i and its value at 2i + 1, in the order
 * the keys were first put. count is how many entries there are.
 */
public class ListenerMap extends AbstractMap<Object, Object> {
    public Object[] array = new Object[8];
    public int count;

    /** The index of the key's entry, or -1. */
    public int indexOf(Object key) {
        for (int i = 0; i < count; i++) {
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    /** The index of the key's entry, searching from the last one, or -1. */
    public int lastIndexOf(Object key) {
        for (int i = count - 1; i >= 0; i--) {
            if (Objects.equals(array[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object get(Object key) {
        return getOrDefault(key, null);
    }

    @Override
    public Object getOrDefault(Object key, Object defaultValue) {
        int index = indexOf(key);
        return index < 0 ? defaultValue : array[(index << 1) + 1];
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOf(key) >= 0;
    }

    @Override
    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            return replace(index, value);
        }
        if ((count << 1) == array.length) {
            array = Arrays.copyOf(array, array.length * 2);
        }
        array[count << 1] = key;
        array[(count << 1) + 1] = value;
        count++;
        return null;
    }

    /** Sets the value of entry index and returns the one it had. */
    public Object replace(int index, Object value) {
        Object old = array[(index << 1) + 1];
        array[(index << 1) + 1] = value;
        return old;
    }

    /** Removes entry index; the later entries move up by one. Returns its value. */
    public Object removeAt(int index) {
        Object old = array[(index << 1) + 1];
        System.arraycopy(array, (index + 1) << 1, array, index << 1, (count - index - 1) << 1);
        count--;
        array[count << 1] = null;
        array[(count << 1) + 1] = null;
        return old;
    }

    @Override
    public Object remove(Object key) {
        int index = indexOf(key);
        return index < 0 ? null : removeAt(index);
    }

    @Override
    public void clear() {
        Arrays.fill(array, 0, count << 1, null);
        count = 0;
    }

    @Override
    public int size() {
        return count;
    }

    /** The entries as they are now; changing the set doesn't change the map. */
    @Override
    public Set<Entry<Object, Object>> entrySet() {
        Set<Entry<Object, Object>> entries = new LinkedHashSet<>();
        for (int i = 0; i < count; i++) {
            entries.add(new SimpleEntry<>(array[i << 1], array[(i << 1) + 1]));
        }
        return entries;
    }
}
