package unnamed;

/**
 * Loads name from the asset directory, passing a StateUpdateRunnable built over cache.
 */
public final class ExchangeRequestDialog extends BitmapTask {
    public ExchangeRequestDialog(EntryCache cache, String name) {
        super(App.resources.assetDir, name, new StateUpdateRunnable(cache));
    }
}
