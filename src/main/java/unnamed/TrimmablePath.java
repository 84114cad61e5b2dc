package unnamed;

/**
 * A path whose drawn part is trimmed: the trim values of PaintHelper.
 */
public final class TrimmablePath extends PaintHelper {
}
