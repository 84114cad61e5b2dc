package unnamed;

/**
 * Activity lifecycle callbacks that do nothing.
 */
public final class ActivityMonitor extends ActivityCallbacks2 {
}
