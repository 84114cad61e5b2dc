package unnamed;

import java.util.Comparator;

/**
 * Orders integer keys from the smallest up.
 */
public final class KeyComparator implements Comparator<Integer> {
    @Override
    public final int compare(Integer a, Integer b) {
        return Integer.compare(a, b);
    }
}
