/*
 * Builds a BitmapTask from the shared placeholder, a name and an EntryCache callback.
 */
package unnamed;

public final class NamedRequest extends BitmapTask
{
    public NamedRequest(final EntryCache entryCache, final String s) {
        super(GameLauncher.appState.placeholder, s, new ActionRunnable2(entryCache));
    }
}
