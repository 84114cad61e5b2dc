package unnamed;

/**
 * A path of a vector image: the paint values of PaintHelper.
 */
public final class VectorPathNode extends PaintHelper {
}
