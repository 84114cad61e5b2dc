package unnamed;

/** The side of a node that a ConstraintAnchor stands for. */
public enum AnchorSide {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM
}
