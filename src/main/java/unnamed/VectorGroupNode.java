package unnamed;

/**
 * A group of a vector image: the transform values of ViewAnimator.
 */
public final class VectorGroupNode extends ViewAnimator {
}
