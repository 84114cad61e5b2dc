package unnamed;

/**
 * Marks ContextMenuCallbacks as one of the app's callback sources; it asks for nothing.
 */
public interface MenuSource {
}
