package unnamed;

/**
 * A view's requested width and height, in pixels or as ViewGroup.LayoutParams' MATCH_PARENT (-1)
 * and WRAP_CONTENT (-2); both start as WRAP_CONTENT.
 */
public class LayoutParams {
    public int width = -2;
    public int height = -2;
}
