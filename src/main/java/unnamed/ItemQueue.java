package unnamed;

import java.util.ArrayList;

/**
 * A queue of items, in the order they were added.
 */
public class ItemQueue {
    public final ArrayList<QueueItem> items = new ArrayList<>();

    public void add(QueueItem item) {
        items.add(item);
    }

    public void remove(QueueItem item) {
        items.remove(item);
    }

    public void clear() {
        items.clear();
    }
}
