package unnamed;

/**
 * Marks a holder of a toolbar that the action bar hands its calls to; it asks for nothing.
 */
public interface ToolbarCallback {
}
