package unnamed;

import java.util.LinkedHashSet;

/**
 * A set of items in the order they were added.
 */
public final class ItemSet<T> {
    public final LinkedHashSet<T> items = new LinkedHashSet<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void removeItem(T item) {
        items.remove(item);
    }
}
