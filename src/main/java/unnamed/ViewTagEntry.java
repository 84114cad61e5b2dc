package unnamed;

/**
 * A value tagged on a view.
 */
public class ViewTagEntry {
}
