package unnamed;

/**
 * Runs on the UI thread with the copy of an overlay's loadout that SnapshotTask made: the overlay
 * draws its frames from the copy from then on, and a monster, NPC or item keeps it as its unit's
 * loadout (the renderer's maps by unit id). The built loadout shows the unit, a player's too, and
 * the first unit shown while nothing is selected becomes the selection, as GameLauncher.addUnit
 * means for the first unit added, which is still hidden there.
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
        UnitOverlayController owner = task.owner;
        MinimapRenderer renderer = GameLauncher.selection.renderer;
        ActionKind kind = owner.unit.kind;
        if (kind == ActionKind.MOB || kind == ActionKind.NPC || kind == ActionKind.ITEM) {
            (kind == ActionKind.ITEM ? renderer.loadoutsByKey : renderer.loadouts).put(owner.unit.id, loadout);
        }
        owner.show();
        owner.advanceLoadout(loadout);
        if (GameLauncher.selection.selectedUnit == null)
            GameLauncher.selection.selectUnit(owner, false);
    }
}
