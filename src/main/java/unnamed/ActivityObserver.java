package unnamed;

/**
 * Activity lifecycle callbacks that do nothing.
 */
public final class ActivityObserver extends ActivityCallbacks2 {
}
