package unnamed;

/**
 * Watches for activities that are destroyed, with the lifecycle callbacks of ActivityCallbacks2.
 */
public final class DestroyObserver extends ActivityCallbacks2 {
}
