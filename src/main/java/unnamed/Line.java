package unnamed;

/**
 * A line of a layout; it carries nothing of its own.
 */
public final class Line {
}
