package unnamed;

import java.util.ArrayList;

/**
 * Updates that wait to be applied: flush applies (runs) them, clear drops them; both leave the
 * list empty.
 */
public final class PendingUpdates {
    public final ArrayList<Runnable> updates = new ArrayList<>();

    public void flush() {
        ArrayList<Runnable> pending = new ArrayList<>(updates);
        updates.clear();
        for (Runnable update : pending) {
            update.run();
        }
    }

    public void clear() {
        updates.clear();
    }
}
