package unnamed;

import java.util.ArrayList;

/**
 * A list of entries that can be cleared.
 */
public final class ListHelperStub {
    public final ArrayList<Object> items = new ArrayList<>();

    public void clear() {
        items.clear();
    }
}
