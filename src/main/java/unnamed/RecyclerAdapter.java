package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * The children of a RecyclerView as its layout sees them: the views kept only for a running
 * animation (hidden) are left out of the count and skipped by index. bits marks the hidden
 * children's indexes.
 */
public final class RecyclerAdapter {
    public final ViewGroupAccessor accessor;
    public final LongBitSet bits = new LongBitSet();
    public final ArrayList<View> hidden = new ArrayList<>();

    public RecyclerAdapter(ViewGroupAccessor accessor) {
        this.accessor = accessor;
    }

    /** The children that are not hidden. */
    public int getItemCount() {
        return accessor.getChildCount() - hidden.size();
    }

    /** The index-th child that is not hidden. */
    public View getChild(int index) {
        return accessor.getChild(offset(index));
    }

    /** The view no longer counts as hidden. */
    public void detachView(View view) {
        hidden.remove(view);
    }

    /** The child index of the index-th visible child, skipping the hidden ones; -1 when none. */
    private int offset(int index) {
        if (index < 0) {
            return -1;
        }
        int limit = accessor.getChildCount();
        int offset = index;
        while (offset < limit) {
            int diff = index - (offset - bits.cardinality(offset));
            if (diff == 0) {
                while (bits.get(offset)) {
                    offset++;
                }
                return offset;
            }
            offset += diff;
        }
        return -1;
    }
}
