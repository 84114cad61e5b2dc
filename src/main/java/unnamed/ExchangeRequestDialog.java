package unnamed;

/**
 * Loads name from the asset directory, passing a StateUpdateRunnable built over cache.
 */
public final class ExchangeRequestDialog extends BitmapTask {
    public ExchangeRequestDialog(EntryCache cache, String name) {
        super(GameLauncher.dispatcher.assetDir, name, new StateUpdateRunnable(cache));
    }
}
