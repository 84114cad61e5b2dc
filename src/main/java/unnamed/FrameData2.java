package unnamed;

import android.opengl.Matrix;

import java.nio.ByteBuffer;

/** One rotation frame of an RSM mesh: its time and its rotation as a 4x4 matrix. */
public final class FrameData2 {
    public final int time;
    public final float[] matrix = new float[16];
    /** The same rotation as a unit quaternion x, y, z, w, which JointPose interpolates. */
    public final float[] quaternion = {0, 0, 0, 1};

    /** Reads a stored frame: its time (int) and a quaternion x, y, z, w. */
    public FrameData2(ByteBuffer buf) {
        time = buf.getInt();
        float x = buf.getFloat();
        float y = buf.getFloat();
        float z = buf.getFloat();
        float w = buf.getFloat();
        float norm = (float) Math.sqrt(x * x + y * y + z * z + w * w);
        if (norm == 0) {
            Matrix.setIdentityM(matrix, 0);
            return;
        }
        x /= norm;
        y /= norm;
        z /= norm;
        w /= norm;
        quaternion[0] = x;
        quaternion[1] = y;
        quaternion[2] = z;
        quaternion[3] = w;
        // Column-major, as android.opengl.Matrix keeps it.
        matrix[0] = 1 - 2 * (y * y + z * z);
        matrix[1] = 2 * (x * y + z * w);
        matrix[2] = 2 * (x * z - y * w);
        matrix[4] = 2 * (x * y - z * w);
        matrix[5] = 1 - 2 * (x * x + z * z);
        matrix[6] = 2 * (y * z + x * w);
        matrix[8] = 2 * (x * z + y * w);
        matrix[9] = 2 * (y * z - x * w);
        matrix[10] = 1 - 2 * (x * x + y * y);
        matrix[15] = 1;
    }

    /** The mesh's own rotation: angle (radians) about axis; a zero axis gives no rotation. */
    public FrameData2(float angle, float[] axis) {
        time = 0;
        Matrix.setIdentityM(matrix, 0);
        if (axis[0] != 0 || axis[1] != 0 || axis[2] != 0) {
            Matrix.rotateM(matrix, 0, (float) Math.toDegrees(angle), axis[0], axis[1], axis[2]);
            float len = (float) Math.sqrt(axis[0] * axis[0] + axis[1] * axis[1] + axis[2] * axis[2]);
            float s = (float) Math.sin(angle / 2) / len;
            quaternion[0] = axis[0] * s;
            quaternion[1] = axis[1] * s;
            quaternion[2] = axis[2] * s;
            quaternion[3] = (float) Math.cos(angle / 2);
        }
    }
}
