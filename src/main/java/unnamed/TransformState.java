package unnamed;

/**
 * Rotation and translation hold three values each, and scale starts at 0. The material argument is
 * not used.
 */
public final class TransformState {
    public float[] rotation = new float[3];
    public float[] translation = new float[3];
    public float scale;

    public TransformState(Material material) {
    }
}
