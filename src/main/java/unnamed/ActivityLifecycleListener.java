package unnamed;

/** Activity lifecycle callbacks that act on none of the calls, as ActivityCallbacks2. */
public final class ActivityLifecycleListener extends ActivityCallbacks2 {
}
