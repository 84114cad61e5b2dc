package unnamed;

/**
 * The panel that lists the entries kept in BitmapCache.entries; handle() shows them again after
 * one is dropped. The list has no view of its own yet, so there is nothing to redraw.
 */
public final class IRCEntry {
    public void handle() {
    }
}
