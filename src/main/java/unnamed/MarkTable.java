/*
 * Keeps a per-position int array in which -1 marks an empty slot, plus an optional list of
 * FullSpanItem records keyed by position. insertSpace and deleteSpace shift both the array
 * contents and the item positions when a range of positions is added or removed. removeFrom clears
 * slots from an index up to the next item at or after it, and clear resets every slot and drops
 * the list. ensureCapacity grows the array on demand and fills each newly added slot with -1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

public final class MarkTable {

    /**
     * Slot value per position, where -1 means empty.
     */
    public int[] values;

    public List<FullSpanItem> items;

    /**
     * Returns the exclusive end of the cleared range, or NO_POSITION when there is no array or
     * index is past its end. An item at exactly index is removed first. Then the first remaining
     * item at or after index is removed, and its position bounds the clear. Example: with length
     * 20, index 5 and the next item at 8, slots 5 to 8 become -1 and 9 is returned. With no such
     * item, slots 5 to 19 are cleared and 20 is returned.
     */
    public final int removeFrom(int index) {

        if (values == null) {
            return RecyclerView.NO_POSITION;
        } else if (index >= values.length) {
            return RecyclerView.NO_POSITION;
        }

        int endPos;
        if (items == null) {

            // NO_POSITION is -1, so with no list the check below clears the whole tail.
            endPos = RecyclerView.NO_POSITION;
        } else {

            var item = findItem(index);

            if (item != null) {
                items.remove(item);
            }

            var size = items.size();
            endPos = -1;
            for (int i = 0; i < size; ++i) {

                // The first match in list order is taken, not the smallest matching position.
                if (items.get(i).position >= index) {

                    endPos = i;
                    break;
                }
            }
            if (endPos != -1) {

                var item2 = items.get(endPos);
                items.remove(endPos);
                endPos = item2.position;
            }
        }

        if (endPos == -1) {

            Arrays.fill(values, index, values.length, -1);
            return values.length;
        } else {
            int min = Math.min(endPos + 1, values.length);
            Arrays.fill(values, index, min, -1);
            return min;
        }
    }

    /**
     * Makes index i addressable. A new array gets max(i, 10) + 1 slots, so at least 11. An
     * existing one doubles until its length exceeds i: length 11 with i = 30 grows to 22, then 44.
     */
    public final void ensureCapacity(int i) {
        if (this.values == null) {
            this.values = new int[Math.max(i, 10) + 1];
            Arrays.fill(this.values, -1);
        } else if (i >= this.values.length) {
            int n = this.values.length;
            while (n <= i) {
                n *= 2;
            }
            int[] values = new int[n];
            System.arraycopy(this.values, 0, values, 0, this.values.length);
            Arrays.fill(values, this.values.length, values.length, -1);
            this.values = values;
        }
    }

    /**
     * The array keeps its length and only its slots are reset, while the item list is set to null
     * rather than emptied.
     */
    public final void clear() {

        if (values != null) {
            Arrays.fill(values, -1);
        }
        items = null;
    }

    /**
     * Opens endExclusive empty slots at start, using endExclusive as a count. Entries from start
     * shift right by that count, and items at or after start move up by it. Example: with start 3
     * and a count of 2, old slot 3 ends up at 5, and slots 3 and 4 become -1.
     */
    public final void insertSpace(int start, int endExclusive) {

        var values = this.values;
        if (values == null) {
            return;
        }
        if (start >= values.length) {
            return;
        }
        var endInclusive = start + endExclusive;
        if (this == null) {
            return;
        }
        this.ensureCapacity(endInclusive);
        values = this.values;
        int i = this.values.length - start - endExclusive;
        // Source and destination are the same array, and System.arraycopy handles overlapping
        // ranges as if copying through a temporary buffer. Entries shifted past the end are
        // dropped.
        System.arraycopy(this.values, start, values, start + endExclusive, i);
        Arrays.fill(this.values, start, start + endExclusive, -1);
        final var items = this.items;
        if (items == null) {

            return;
        }
        for (int j = this.items.size() - 1; j >= 0; --j) {
            final var span = this.items.get(j);
            if (span.position >= start) {
                span.position += endExclusive;
            }
        }
    }

    /**
     * Removes endExclusive slots at start. Later entries shift left, and the freed tail is set to
     * -1. Items inside the removed range are dropped, and later items move down by the count. With
     * start 3 and a count of 2, items at 3 and 4 go, and an item at 7 moves to 5.
     */
    public final void deleteSpace(int start, int endExclusive) {

        var values = this.values;
        if (values == null) {
            return;
        }
        if (start >= values.length) {
            return;
        }
        var endInclusive = start + endExclusive;
        if (this == null) {
            return;
        }
        this.ensureCapacity(endInclusive);
        values = this.values;
        System.arraycopy(this.values, start + endExclusive, values, start, this.values.length - start - endExclusive);
        final var values1 = this.values;
        Arrays.fill(values1, values1.length - endExclusive, this.values.length, -1);
        var items = this.items;
        if (items == null) {
            return;
        }
        // Walking backward keeps the remaining indices valid while items are removed.
        for (int j = this.items.size() - 1; j >= 0; --j) {
            final var span = this.items.get(j);
            if (span.position >= start) {
                if (span.position < start + endExclusive) {
                    this.items.remove(j);
                }
                else {
                    span.position -= endExclusive;
                }
            }
        }
    }

    /**
     * Scans from the end, so it returns the last item in list order whose position equals n. It
     * returns null when there is no match or no list.
     */
    public final FullSpanItem findItem(int n) {

        if (this.items == null) {
            return null;
        }
        for (int i = this.items.size() - 1; i >= 0; --i) {
            final var fullSpanItem = this.items.get(i);
            if (fullSpanItem.position == n) {
                return fullSpanItem;
            }
        }
        return null;
    }
}
