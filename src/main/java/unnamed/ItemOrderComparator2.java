package unnamed;

import java.util.Comparator;

/**
 * Orders prefetch tasks: cleared tasks (no view) last, immediate tasks first, then the view that
 * scrolled farther first, then the nearer item first.
 */
public final class ItemOrderComparator2 implements Comparator<RecyclerScrollState> {
    @Override
    public final int compare(RecyclerScrollState a, RecyclerScrollState b) {
        if ((a.view == null) != (b.view == null)) {
            return a.view == null ? 1 : -1;
        }
        if (a.immediate != b.immediate) {
            return a.immediate ? -1 : 1;
        }
        int byDistance = b.distance - a.distance;
        if (byDistance != 0) {
            return byDistance;
        }
        return a.time - b.time;
    }
}
