package unnamed;

import java.util.ArrayList;

/**
 * The list changes that an adapter reported and the next layout has still to apply; flags holds
 * the OR of their types.
 */
public final class ChangeSet {
    public final ArrayList<ListChangeOp> entries = new ArrayList<>();
    public int flags;

    /** A new op of the given type (1 add, 2 remove, 4 update, 8 move). */
    public ListChangeOp createOp(int type, int start, int count, Object payload) {
        return new ListChangeOp(type, start, count, payload);
    }

    public boolean isEmpty() {
        return entries.isEmpty();
    }
}
