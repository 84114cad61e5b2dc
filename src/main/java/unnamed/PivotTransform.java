package unnamed;

/** A group transform: pivot, rotation, scale and translation, with its matrix. */
public final class PivotTransform extends ViewAnimator {
}
