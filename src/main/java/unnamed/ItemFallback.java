package unnamed;

import java.util.ArrayList;

/**
 * Items kept in place of a missing one; clear drops them.
 */
public final class ItemFallback {
    public final ArrayList<Object> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
