package unnamed;

/**
 * A vector path that clips what its group draws after it, instead of being painted.
 */
public class ClipPath extends VectorPath {
    public ClipPath() {
    }

    public ClipPath(ClipPath copy) {
        super(copy);
    }
}
