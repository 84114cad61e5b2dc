package unnamed;

/**
 * Receives activity lifecycle events, with the callbacks of ActivityCallbacks2.
 */
public final class LifecycleLogger extends ActivityCallbacks2 {
}
