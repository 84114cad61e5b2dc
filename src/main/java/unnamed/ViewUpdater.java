package unnamed;

/**
 * Marks a view as needing an update.
 */
public final class ViewUpdater {
    public boolean updated;

    public void update() {
        updated = true;
    }
}
