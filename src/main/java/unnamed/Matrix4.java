/*
 * Wraps a 4x4 float matrix in the column-major layout of android.opengl.Matrix. It offers builders
 * for identity, scale, translation, axis-angle and quaternion rotation, plus rotations that
 * post-multiply the current matrix. The same values field has two other roles, chosen by the
 * constructor: an array of SectionTable records written by writeSections, or a set of indoor map
 * names read from an asset table. Each method casts values to the type it expects, so calling a
 * matrix method on a section-backed or set-backed instance throws ClassCastException. Builders
 * start from identity() and chain multiplyBy or scale, which both return this.
 */
package unnamed;

import android.opengl.Matrix;


import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashSet;

public final class Matrix4 implements Writable {
    /**
     * Holds a float[16], a SectionTable[] or a HashSet<String>, depending on the constructor.
     * multiplyBy replaces the array, while rotateX/Y/Z, scale and setQuaternion change it in
     * place, so anyone holding the old array sees only the in-place changes.
     */
    public Object values;

    /**
     * All zeros, not identity; use identity() to get a usable starting matrix.
     */
    public Matrix4() {
        this.values = new float[16];
    }

    /**
     * Keeps the given array itself, so changes made through this object show in the caller's
     * array; the matrix methods need at least 16 elements.
     */
    public Matrix4(float... values) {
        this.values = values;
    }

    public Matrix4(SectionTable[] sections) {
        this.values = sections;
    }

    /**
     * Reads the indoor table asset, decodes it with DigestHolder, splits it at '#' and keeps each
     * trimmed piece that ends in ".rsw". The set drops duplicates, and pieces with any other
     * ending are ignored.
     */
    public Matrix4(AssetSource assetSource) {
        this.values = new HashSet<>();
        GameLauncher.dispatcher.imageLoader.log("Reading indoors_db...");
        byte[] rawTable = assetSource.readBytes("data\\indoorrswtable.txt");
        MessageDigest digest = DigestHolder.digest;
        for (String indoor : DigestHolder.split(DigestHolder.decode(rawTable, rawTable.length, 1), true, "#")) {
            String indoor2 = indoor.trim();
            if (indoor2.endsWith(".rsw")) {
                ((HashSet) this.values).add(indoor2);
            }
        }
    }

    /**
     * Post-multiplies by a rotation of f radians about Z. Only columns 0 and 1 (indices 0-7)
     * change: column 0 becomes cos·c0 + sin·c1 and column 1 becomes −sin·c0 + cos·c1. The old
     * values are saved first because each new column needs both old columns. Starting from
     * identity with f = π/2, index 1 becomes 1 and index 4 becomes −1.
     */
    public final void rotateZ(float f) {
        float cos = (float) Math.cos(f);
        float sin = (float) Math.sin(f);
        float[] fArr = (float[]) this.values;
        float f2 = fArr[0];
        float f3 = fArr[1];
        float f4 = fArr[2];
        float f5 = fArr[3];
        float f6 = fArr[4];
        float f7 = fArr[5];
        float f8 = fArr[6];
        float f9 = fArr[7];
        fArr[0] = (f2 * cos) + (f6 * sin);
        fArr[1] = (f3 * cos) + (f7 * sin);
        fArr[2] = (f4 * cos) + (f8 * sin);
        fArr[3] = (f5 * cos) + (f9 * sin);
        fArr[4] = (f2 * (-sin)) + (f6 * cos);
        fArr[5] = (f3 * (-sin)) + (f7 * cos);
        fArr[6] = (f4 * (-sin)) + (f8 * cos);
        fArr[7] = (f5 * (-sin)) + (f9 * cos);
    }

    /**
     * Same scheme about Y, mixing columns 0 and 2 (indices 0-3 and 8-11): column 0 becomes cos·c0
     * − sin·c2 and column 2 becomes sin·c0 + cos·c2.
     */
    public final void rotateY(float f) {
        float cos = (float) Math.cos(f);
        float sin = (float) Math.sin(f);
        float[] fArr = (float[]) this.values;
        float f2 = fArr[0];
        float f3 = fArr[1];
        float f4 = fArr[2];
        float f5 = fArr[3];
        float f6 = fArr[8];
        float f7 = fArr[9];
        float f8 = fArr[10];
        float f9 = fArr[11];
        fArr[0] = (f2 * cos) + (f6 * (-sin));
        fArr[1] = (f3 * cos) + (f7 * (-sin));
        fArr[2] = (f4 * cos) + (f8 * (-sin));
        fArr[3] = (f5 * cos) + (f9 * (-sin));
        fArr[8] = (f2 * sin) + (f6 * cos);
        fArr[9] = (f3 * sin) + (f7 * cos);
        fArr[10] = (f4 * sin) + (f8 * cos);
        fArr[11] = (f5 * sin) + (f9 * cos);
    }

    /**
     * Sets this to this × matrix4 and returns this for chaining. The product goes into a fresh
     * array because multiplyMM's result must not overlap its inputs; that new array then replaces
     * values.
     */
    public final Matrix4 multiplyBy(Matrix4 matrix4) {
        float[] fArr = (float[]) this.values;
        float[] fArr2 = (float[]) matrix4.values;
        float[] fArr3 = new float[16];
        Matrix.multiplyMM(fArr3, 0, fArr, 0, fArr2, 0);
        this.values = fArr3;
        return this;
    }

    /**
     * Builds a rotation of f radians about the axis (f2, f3, f4). The axis is normalized unless
     * its squared length is exactly 1, and a zero axis returns plain identity. Example: π/2 about
     * (0, 0, 2) normalizes to (0, 0, 1), giving index 1 = 1 and index 4 = −1, so X maps onto Y.
     */
    public static Matrix4 rotate(float f, float f2, float f3, float f4) {
        Matrix4 matrix4 = identity();
        float f5 = (f2 * f2) + (f3 * f3) + (f4 * f4);
        if (f5 != 0.0f) {
            if (f5 != 1.0f) {
                float sqrt = 1.0f / ((float) Math.sqrt(f5));
                f2 *= sqrt;
                f3 *= sqrt;
                f4 *= sqrt;
            }
            float sin = (float) Math.sin(f);
            float cos = (float) Math.cos(f);
            float f6 = 1.0f - cos;
            float[] fArr = (float[]) matrix4.values;
            // These read the identity diagonal, which is all 1, so the products below keep the
            // plain rotation terms.
            float f7 = fArr[0];
            float f8 = fArr[5];
            float f9 = fArr[10];
            float f10 = f2 * f6;
            float f11 = f3 * f6;
            float f12 = (f4 * f4 * f6) + cos;
            float f13 = f10 * f3;
            float f14 = f11 * f4;
            float f15 = f10 * f4;
            float f16 = f2 * sin;
            float f17 = f3 * sin;
            float f18 = f4 * sin;
            // In column-major order index 1 is row 1 of column 0, so xy(1−cos) + z·sin sits below
            // the diagonal, as in the standard rotation matrix.
            fArr[0] = ((f10 * f2) + cos) * f7;
            fArr[1] = (f13 + f18) * f8;
            fArr[2] = (f15 - f17) * f9;
            fArr[4] = (f13 - f18) * f7;
            fArr[5] = ((f11 * f3) + cos) * f8;
            fArr[6] = (f14 + f16) * f9;
            fArr[8] = (f15 + f17) * f7;
            fArr[9] = (f14 - f16) * f8;
            fArr[10] = f9 * f12;
        }
        return matrix4;
    }

    @Override
    public final void write(ByteBuffer byteBuffer) {
        RarUtils.write(this, byteBuffer);
    }

    /**
     * Same scheme about X, mixing columns 1 and 2 (indices 4-11); column 0 and the translation
     * column are untouched.
     */
    public final void rotateX(float f) {
        float cos = (float) Math.cos(f);
        float sin = (float) Math.sin(f);
        float[] fArr = (float[]) this.values;
        float f2 = fArr[4];
        float f3 = fArr[5];
        float f4 = fArr[6];
        float f5 = fArr[7];
        float f6 = fArr[8];
        float f7 = fArr[9];
        float f8 = fArr[10];
        float f9 = fArr[11];
        fArr[4] = (f2 * cos) + (f6 * sin);
        fArr[5] = (f3 * cos) + (f7 * sin);
        fArr[6] = (f4 * cos) + (f8 * sin);
        fArr[7] = (f5 * cos) + (f9 * sin);
        fArr[8] = (f2 * (-sin)) + (f6 * cos);
        fArr[9] = (f3 * (-sin)) + (f7 * cos);
        fArr[10] = (f4 * (-sin)) + (f8 * cos);
        fArr[11] = (f5 * (-sin)) + (f9 * cos);
    }

    /**
     * Writes three ints per SectionTable, in the order first, second, third, using the buffer's
     * byte order, so n sections take 12·n bytes. An empty array writes nothing, and a null buffer
     * makes the method return at the first section without writing.
     */
    @Override
    public final void writeSections(ByteBuffer byteBuffer) {
        for (SectionTable sectionTable : (SectionTable[]) this.values) {
            int i = sectionTable.first;
            if (byteBuffer == null) {
                new ErrorReporter2().writeFirst();
                return;
            }
            byteBuffer.putInt(i);
            int i2 = sectionTable.second;
            if (byteBuffer == null) {
                new ErrorReporter2().writeSecond();
                return;
            }
            byteBuffer.putInt(i2);
            int i3 = sectionTable.third;
            if (byteBuffer == null) {
                new AuxiliaryHelper().writeThird();
                return;
            }
            byteBuffer.putInt(i3);
        }
    }

    @Override
    public final short getTypeId() {
        return (short) 2903;
    }

    @Override
    public final boolean isFixedSize() {
        return false;
    }

    /**
     * Reads fArr as (x, y, z, w) with w at index 3, builds that quaternion's rotation matrix and
     * sets this to this × rotation. The formula assumes a unit quaternion. Example: (0, 0, 0.7071,
     * 0.7071) gives index 0 ≈ 0, index 1 ≈ 1 and index 4 ≈ −1, a quarter turn about Z.
     */
    public final void setQuaternion(float[] fArr) {
        float f = fArr[3];
        float f2 = fArr[0];
        float f3 = fArr[1];
        float f4 = fArr[2];
        float[] fArr2 = new float[16];
        fArr2[0] = 1.0f - (((f3 * f3) + (f4 * f4)) * 2.0f);
        fArr2[1] = (f2 * f3 * 2.0f) + (f4 * f * 2.0f);
        fArr2[2] = (f2 * f4 * 2.0f) - (f3 * f * 2.0f);
        fArr2[3] = 0.0f;
        fArr2[4] = (f2 * f3 * 2.0f) - (f4 * f * 2.0f);
        fArr2[5] = 1.0f - (((f2 * f2) + (f4 * f4)) * 2.0f);
        fArr2[6] = (f3 * f4 * 2.0f) + (f2 * f * 2.0f);
        fArr2[7] = 0.0f;
        fArr2[8] = (f2 * f4 * 2.0f) + (f3 * f * 2.0f);
        fArr2[9] = (f3 * f4 * 2.0f) - (f2 * f * 2.0f);
        fArr2[10] = 1.0f - (((f2 * f2) + (f3 * f3)) * 2.0f);
        fArr2[11] = 0.0f;
        fArr2[12] = 0.0f;
        fArr2[13] = 0.0f;
        fArr2[14] = 0.0f;
        fArr2[15] = 1.0f;
        float[] fArr3 = new float[16];
        Matrix.multiplyMM(fArr3, 0, (float[]) this.values, 0, fArr2, 0);
        // Copied back into the existing array rather than swapping in a new one, so anyone sharing
        // values sees the update.
        System.arraycopy(fArr3, 0, (float[]) this.values, 0, 16);
    }

    public static Matrix4 identity() {
        Matrix4 matrix4 = new Matrix4();
        Matrix.setIdentityM((float[]) matrix4.values, 0);
        return matrix4;
    }

    /**
     * Scales a new identity's first three columns by f, f2 and f3, which gives a diagonal matrix.
     */
    public static Matrix4 scale(float f, float f2, float f3) {
        Matrix4 identity = identity();
        float[] fArr = {f, f2, f3};
        if (identity == null) {
            new LinearLayoutManager()._͇̙͑();
            return new Matrix4();
        }
        identity.scale(fArr);
        return identity;
    }

    /**
     * Scales columns 0, 1 and 2 in place by the first three values, which equals this × scale;
     * passing fewer than three values throws ArrayIndexOutOfBoundsException.
     */
    public final Matrix4 scale(float... fArr) {
        Matrix.scaleM((float[]) this.values, 0, fArr[0], fArr[1], fArr[2]);
        return this;
    }

    /**
     * Identity with indices 12, 13 and 14 (column 3) set to the first three values.
     */
    public static Matrix4 translate(float... fArr) {
        Matrix4 identity = identity();
        Matrix.translateM((float[]) identity.values, 0, fArr[0], fArr[1], fArr[2]);
        return identity;
    }

    /**
     * Folds the arguments left to right into identity × m1 × m2 × …, so the last matrix is the
     * first one applied to a vector; with no arguments the result is identity. A call with exactly
     * two matrices resolves to the fixed-arity overload below, because Java prefers it to varargs.
     */
    public static Matrix4 multiply(Matrix4... matrix4Array) {
        Matrix4 identity = identity();
        for (Matrix4 matrix4 : matrix4Array) {
            if (identity == null) {
                new StateChangeHandler().onStateChange(new int[3]);
                return new Matrix4();
            }
            identity.multiplyBy(matrix4);
        }
        return identity;
    }

    /**
     * Returns m1 × m2 in a new object and leaves both inputs unchanged.
     */
    public static Matrix4 multiply(Matrix4 m1, Matrix4 m2) {
        float[] fArr = (float[]) m1.values;
        float[] fArr2 = (float[]) m2.values;
        float[] fArr3 = new float[16];
        Matrix.multiplyMM(fArr3, 0, fArr, 0, fArr2, 0);
        Matrix4 matrix4 = new Matrix4();
        matrix4.values = fArr3;
        return matrix4;
    }

    /**
     * Copies the first 16 floats into a separate array, so edits to the copy never reach the
     * source.
     */
    public static Matrix4 copy(Matrix4 matrix4) {
        return new Matrix4(Arrays.copyOf((float[]) matrix4.values, 16));
    }

    /**
     * Transforms both points by the first three rows of matrix4 and divides each x and y result by
     * its third-row result. The difference (first point minus second) becomes a 2D rotation in the
     * upper-left block. A null argument, or two points that land on the same spot, give identity.
     */
    public static Matrix4 computeDirection(Vector3 vector3, Vector3 vector32, Matrix4 matrix4) {
        Matrix4 matrix42 = identity();
        if (vector3 != null && vector32 != null && matrix4 != null) {
            float[] view = (float[]) matrix4.values;
            float f = view[0];
            float f2 = view[4];
            float f3 = view[8];
            float f4 = view[12];
            float f5 = view[1];
            float f6 = view[5];
            float f7 = view[9];
            float f8 = view[13];
            float f9 = view[2];
            float f10 = view[6];
            float f11 = view[10];
            float f12 = view[14];
            float f13 = vector3.x;
            float f14 = vector3.y;
            float f15 = vector3.z;
            float f16 = 1.0f / ((f11 * f15) + ((f10 * f14) + (f9 * f13)) + f12);
            float f17 = vector32.x;
            float f18 = vector32.y;
            float f19 = vector32.z;
            float f20 = 1.0f / ((f11 * f19) + ((f10 * f18) + (f9 * f17)) + f12);
            float dx = ((f3 * f15) + ((f2 * f14) + (f * f13)) + f4) * f16
                    - ((f3 * f19) + ((f2 * f18) + (f * f17)) + f4) * f20;
            float dy = ((f15 * f7) + ((f14 * f6) + (f13 * f5)) + f8) * f16
                    - ((f7 * f19) + ((f6 * f18) + (f5 * f17)) + f8) * f20;
            float norm = (float) Math.sqrt((dy * dy) + (dx * dx));
            if (norm == 0.0f) {
                return matrix42;
            }
            // Example: dx = 3 and dy = 4 give norm 5, normalX 0.6 and normalY 0.8, so indices 0
            // and 5 become 0.8, index 1 becomes 0.6 and index 4 becomes −0.6. The rotation's
            // cosine is the y share and its sine is the x share.
            float invNorm = 1.0f / norm;
            float normalX = dx * invNorm;
            float normalY = dy * invNorm;
            float[] scale = (float[]) matrix42.values;
            scale[0] = normalY;
            scale[1] = normalX;
            scale[4] = -normalX;
            scale[5] = normalY;
        }
        return matrix42;
    }

    /**
     * A rotation about Z that points from origin towards position on the ground (x, z), turned by
     * the camera's angle in degrees. Coincident points give identity.
     */
    public static Matrix4 fromPosition(Vector3 origin, Vector3 position, float angle) {
        Matrix4 matrix4 = identity();
        float dx = position.x - origin.x;
        float dz = position.z - origin.z;
        // Example: origin (0, 0, 0), position (1, y, 1) and angle 90 give atan2(1, 1) = π/4 plus
        // π/2, a 3π/4 turn.
        if (dx != 0.0f || dz != 0.0f) {
            matrix4.rotateZ((float) Math.atan2(dz, dx) + angle * (float) (Math.PI / 180));
        }
        return matrix4;
    }

    /**
     * Computes outVec = matrix × p2 for a 4-element vector; both arrays need at least four floats.
     */
    public static void multiplyVector(float[] outVec, float[] p2, Matrix4 matrix4) {
        Matrix.multiplyMV(outVec, 0, (float[]) matrix4.values, 0, p2, 0);
    }
}
