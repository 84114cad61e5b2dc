package unnamed;

/**
 * Watches for activities that stop, with the lifecycle callbacks of ActivityCallbacks2.
 */
public final class StopObserver extends ActivityCallbacks2 {
}
