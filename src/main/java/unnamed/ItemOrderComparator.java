package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        TrackState a = (TrackState) left;
        TrackState b = (TrackState) right;
        int compare = Integer.compare(a.order, b.order);
        // Ascending by order; ties put the larger weight first because the arguments are swapped.
        return compare == 0 ? Float.compare(b.weight, a.weight) : compare;
    }
}
