package unnamed;

/**
 * The panel that lists the skill entries that EntryLoader registers (ImageLoader2.connection);
 * refresh redraws it after each entry. Nothing in the app builds one yet, so EntryLoader skips it.
 */
public final class Connection {

    public void refresh() {
    }
}
