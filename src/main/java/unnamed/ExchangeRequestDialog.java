package unnamed;

/**
 * Loads name over the loader's placeholder bitmap, passing a StateUpdateRunnable built over cache.
 */
public final class ExchangeRequestDialog extends BitmapTask {
    public ExchangeRequestDialog(EntryCache cache, String name) {
        super(GameLauncher.dispatcher.imageLoader.placeholder, name, new StateUpdateRunnable(cache));
    }
}
