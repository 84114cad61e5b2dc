package unnamed;

/**
 * A view's pivot, scale and translation: the transform values of ViewAnimator.
 */
public final class PivotView extends ViewAnimator {
}
