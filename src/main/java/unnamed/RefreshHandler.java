package unnamed;

/**
 * Marks a view as needing a refresh.
 */
public final class RefreshHandler {
    public boolean refreshed;

    public void refresh() {
        refreshed = true;
    }
}
