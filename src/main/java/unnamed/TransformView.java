package unnamed;

/**
 * A view's scale and pivot on the x axis.
 */
public final class TransformView {
    public float scaleX = 1;
    public float pivotX = 0;

    public void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public void setPivotX(float pivotX) {
        this.pivotX = pivotX;
    }
}
