package unnamed;

import android.opengl.Matrix;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A textured mesh drawn over the world, such as a damage number: its buffers, a colour, and a
 * position and scale that invalidate turns into its model matrix.
 */
public class BaseEffect {
    public FloatBuffer vertexBuffer;
    public FloatBuffer uvBuffer;
    public ShortBuffer indexBuffer;
    public final float[] color = {1.0F, 1.0F, 1.0F, 1.0F};
    public final Transform baseMatrix = new Transform();
    public final float[] matrix = new float[16];
    public boolean running;

    /** Screen position and scale of the mesh. */
    public static final class Transform {
        public float x;
        public float y;
        public float scaleX = 1.0F;
        public float scaleY = 1.0F;
    }

    public BaseEffect() {
        Matrix.setIdentityM(matrix, 0);
    }

    public final void setColor(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /** Moves the mesh to position; with rebuild set the matrix follows at once. */
    public final void applyMatrix(Vec2 position, boolean rebuild) {
        baseMatrix.x = position.x;
        baseMatrix.y = position.y;
        if (rebuild) {
            invalidate();
        }
    }

    /** Rebuilds the model matrix: translation, then scale. */
    public final void invalidate() {
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, baseMatrix.x, baseMatrix.y, 0.0F);
        Matrix.scaleM(matrix, 0, baseMatrix.scaleX, baseMatrix.scaleY, 1.0F);
    }

    public final void apply() {
        invalidate();
    }

    public final void start() {
        running = true;
    }

    public final void fail() {
        running = false;
    }
}
