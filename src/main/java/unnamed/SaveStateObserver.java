package unnamed;

/**
 * Watches for activities that save their state, with the lifecycle callbacks of
 * ActivityCallbacks2.
 */
public final class SaveStateObserver extends ActivityCallbacks2 {
}
