package unnamed;

import android.util.SparseArray;

/** The kind of unit that each slot stands for; a slot with no kind gives null. */
public final class ActionTable {
    public final SparseArray<ActionKind> kinds = new SparseArray<>();

    public ActionKind get(int slot) {
        return kinds.get(slot);
    }

    public void put(int slot, ActionKind kind) {
        kinds.put(slot, kind);
    }
}
