package unnamed;

/**
 * Runs on the UI thread with the copy of an overlay's loadout that SnapshotTask made: the overlay
 * draws its frames from the copy from then on.
 */
public final class ItemUpdateTask implements Runnable {
    public final SnapshotTask task;
    public final UnitLoadout loadout;

    public ItemUpdateTask(SnapshotTask task, UnitLoadout loadout) {
        this.task = task;
        this.loadout = loadout;
    }

    @Override
    public final void run() {
        task.owner.frames = loadout;
    }
}
