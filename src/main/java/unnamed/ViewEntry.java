package unnamed;

/**
 * What ViewCompat.unhandledViews keeps for a view that asked for the unhandled key events; it
 * holds nothing of its own.
 */
public final class ViewEntry {
}
