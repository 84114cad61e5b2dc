/*
 * Gathers the item positions a RecyclerView layout manager asks to prefetch, each paired with a
 * pixel distance, in one flat int array. collectPrefetchPositions clears the list, then lets the
 * layout manager call back into addPosition, using either the adapter's item count or the stored
 * dx and dy deltas. containsPosition then searches the collected positions. dx and dy must be set
 * before a collection that is not initial; count and prefetchArray are rewritten on every
 * collection.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/*
 * Collects prefetch positions together with their pixel distances.
 */
public final class PrefetchPositionTracker implements PrefetchCallback {

    /*
     * Number of positions collected
     */
    public int count;

    /*
     * X delta of the prefetch operation
     */
    public int dx;

    /*
     * Y delta of the prefetch operation
     */
    public int dy;

    /*
     * Positions and pixel distances, stored as consecutive pairs
     */
    public int[] prefetchArray;

    /*
     * Clears the collected positions and lets the view's layout manager
     * collect new ones
     */
    public final void collectPrefetchPositions(RecyclerView view, boolean d) {
        // Slots are filled with -1 so no pair from an earlier collection stays in the array.
        this.count = 0;
        if (this.prefetchArray != null) {
            Arrays.fill(this.prefetchArray, -1);
        }

        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = view.mLayout;
        // Without an adapter, a layout manager or prefetch enabled on it, nothing is collected,
        // though the array has already been cleared.
        if (view.mAdapter != null && layoutManager != null && layoutManager.isItemPrefetchEnabled()) {
            // With d true, initial positions are gathered for the whole item count; with false,
            // positions next to the scroll deltas are gathered. d is later stored as fromLayout.
            if (d) {
                if (view.mAdapterHelper == null) {
                    UnitOverlayController controller = new UnitOverlayController();
                    controller.show(-22032L);

                    return;
                }

                // Gathering runs only while the adapter helper holds no pending updates.
                if (view.mAdapterHelper.isEmpty()) {
                    if (view.mAdapter == null) {
                        Object placeholder = new Object();
                        new ObjectWrapper<>().store(placeholder);

                        return;
                    }

                    int itemCount = view.mAdapter.getItemCount();
                    if (layoutManager == null) {
                        StateHelper helper = new StateHelper();
                        helper.mutate();

                        return;
                    }

                    layoutManager.collectInitialPrefetchPositions(itemCount, this);
                }
            } else if (!view.hasPendingAdapterUpdates()) {
                int deltaY = this.dy;
                int deltaX = this.dx;
                LayoutState2 state = view.mState;
                if (layoutManager == null) {
                    PaintHelper paintHelper = new PaintHelper();
                    paintHelper.getTrimPathStart();

                    return;
                }

                // The deltas are passed as dx first, then dy.
                layoutManager.collectAdjacentPrefetchPositions(deltaX, deltaY, state, this);
            }

            // maxCount keeps the largest count seen; with maxCount 2 and three positions collected
            // it becomes 3, fromLayout takes d and the recycler is flushed.
            int collected = this.count;
            if (collected > layoutManager.maxCount) {
                layoutManager.maxCount = collected;
                layoutManager.fromLayout = d;
                if (view.mRecycler == null) {
                    Sprite sprite = new Sprite();
                    sprite.reset();

                    return;
                }

                view.mRecycler.flush();
            }
        }
    }

    public final boolean containsPosition(int pos) {
        if (this.prefetchArray != null) {
            // Only even indices hold positions, so a distance equal to pos never counts as a
            // match; with [5, 120, 7, 40] and count 2, pos 7 is found at index 2.
            int limit = this.count * 2;
            int index;
            for (index = 0; index < limit; index += 2) {
                if (this.prefetchArray[index] == pos) {
                    return true;
                }
            }
        }

        return false;
    }

    public final void addPosition(int pos, int distance) {
        // Both values are checked before anything is stored, so a rejected call leaves count and
        // the array unchanged.
        if (pos < 0) {
            throw new IllegalArgumentException("Layout positions must be non-negative");
        } else if (distance < 0) {
            throw new IllegalArgumentException("Pixel distance must be non-negative");
        } else {
            // Pair number k sits at indices 2k and 2k+1.
            int offset = this.count * 2;
            if (this.prefetchArray == null) {
                // The first allocation has room for two pairs, and every slot starts at -1.
                this.prefetchArray = new int[4];
                Arrays.fill(this.prefetchArray, -1);
            } else if (offset >= this.prefetchArray.length) {
                // Growth doubles the needed offset: with count 2 and length 4, offset 4 gives a
                // new length of 8, whose new slots start at 0.
                int[] grown = new int[offset * 2];
                System.arraycopy(this.prefetchArray, 0, grown, 0, this.prefetchArray.length);
                this.prefetchArray = grown;
            }

            this.prefetchArray[offset] = pos;
            this.prefetchArray[offset + 1] = distance;
            ++this.count;
        }
    }
}
