package unnamed;

/**
 * One side of a laid-out node, connected to a side of another node. ConstraintSolver places the
 * node from its anchors' targets and margins; LayoutSnapshot copies them.
 */
public class ConstraintAnchor {
    /** The node that this anchor belongs to. */
    public ErrorReporter2 mOwner;
    /** Which side of its owner this anchor is. */
    public AnchorSide mSide;
    /** The anchor this one is connected to, or null. */
    public ConstraintAnchor target;
    public int margin;
    public int priority;
    public int kind;

    public int getMargin() {
        return margin;
    }
}
