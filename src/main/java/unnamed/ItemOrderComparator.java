package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    @Override
    public final int compare(Object left, Object right) {
        TrackState a = (TrackState) left;
        TrackState b = (TrackState) right;
        int compare = Integer.compare(a.slot, b.slot);
        // Ascending by slot; ties put the later time first because the arguments are swapped.
        return compare == 0 ? Float.compare(b.time, a.time) : compare;
    }
}
