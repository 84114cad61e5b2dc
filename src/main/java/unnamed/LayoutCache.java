package unnamed;

import java.util.ArrayList;

/**
 * Layout results kept for reuse; discard drops them.
 */
public final class LayoutCache {
    public final ArrayList<Object> entries = new ArrayList<>();

    public void discard() {
        entries.clear();
    }
}
