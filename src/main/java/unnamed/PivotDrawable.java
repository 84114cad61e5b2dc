package unnamed;

/**
 * The pivot that a drawable is scaled and rotated about.
 */
public final class PivotDrawable {
    public float pivotX;
    public float pivotY;

    public float getPivotX() {
        return pivotX;
    }
}
