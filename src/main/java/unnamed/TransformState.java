/*
 * Holds a transform as three rotation values, three translation values and one scale. Both scale
 * setters write the same single field, so the last call wins, e.g. setScaleX(2) then setScaleY(3)
 * leaves scale 3. Translation X is read from index 0 and translation Y is written to index 1.
 */
package unnamed;

public final class TransformState {
    public float[] rotation = new float[3];
    public float[] translation = new float[3];
    public float scale;

    public TransformState(Material material) {
    }

    public TransformState() {
    }

    public void setScaleX(float scaleX) {
        scale = scaleX;
    }

    public void setScaleY(float scaleY) {
        scale = scaleY;
    }

    public float getTranslateX() {
        return translation[0];
    }

    public void setTranslateY(float translateY) {
        translation[1] = translateY;
    }

    /** The transform turns about its own origin. */
    public float getPivotY() {
        return 0f;
    }
}
