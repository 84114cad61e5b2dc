package unnamed;

/**
 * An axis-aligned box over x, y and z. extend grows it to hold a point; finish then gives its
 * center and its half size per axis in extents.
 */
public class BoundingBox2 {
    public float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
    public float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
    public float[] center = new float[3];
    public float[] extents = new float[3];

    /** Takes the first three values of point (x, y, z); a fourth is ignored. */
    public final void extend(float[] point) {
        for (int i = 0; i < 3; i++) {
            if (point[i] < min[i]) {
                min[i] = point[i];
            }
            if (point[i] > max[i]) {
                max[i] = point[i];
            }
        }
    }

    public final void computeCenter() {
        for (int i = 0; i < 3; i++) {
            center[i] = (min[i] + max[i]) / 2.0F;
        }
    }

    public final void finish() {
        computeCenter();
        for (int i = 0; i < 3; i++) {
            extents[i] = (max[i] - min[i]) / 2.0F;
        }
    }
}
