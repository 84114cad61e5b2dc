package unnamed;

/**
 * Watches activities' lifecycle and saved state, with the callbacks of ActivityCallbacks2.
 */
public final class ActivityStateListener extends ActivityCallbacks2 {
}
