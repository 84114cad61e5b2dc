/*
 * Builds and animates a pose for one model. create transforms every vertex by root × joint matrix
 * to gather a bounding box, and stores a copy of each joint matrix in matrixData. collect then
 * walks the joint tree from a given joint, interpolating keyframes at a time and writing each
 * joint's 16-float matrix into a shared output array. create must run first, because collect reads
 * matrixData for joints it does not recompute. Children are found through model.parentIndices, and
 * each child receives its parent's result matrix.
 */
package unnamed;

import android.opengl.Matrix;
import android.os.Bundle;


import java.nio.Buffer;
import java.nio.BufferUnderflowException;
import java.nio.FloatBuffer;
import java.util.Objects;

public final class JointPose {

    /** The model this pose belongs to */
    public RsmModel model;

    public long lastTime = -1L;

    /** Values of the root transform the pose was created with */
    public float[] rootMatrix;

    /** Per-joint matrices, laid out as jointCount * 16 floats */
    public float[] matrixData;

    /** Bounding box of the vertices of all joints, transformed by the root */
    public BoundingBox2 bounds = new BoundingBox2();

    /**
     * Returns a pose whose bounds enclose every vertex after the root × joint transform; each
     * vertex is assigned to a joint by the per-vertex value read from faceBuffer.
     */
    public static JointPose create(RsmModel model, Matrix4 rootTransform) {
        JointPose jp = new JointPose();
        jp.model = model;
        // 16 floats per joint, so joint i's matrix occupies matrixData[i*16] through
        // matrixData[i*16+15].
        jp.matrixData = new float[model.matrices.length * 16];

        // w stays 1, so multiplyMV also applies the matrix's translation to each point.
        float[] inputVec = {0, 0, 0, 1};
        float[] outputVec = new float[4];

        for (int i = 0; i < jp.model.matrices.length; i++) {
            // The joint matrix is applied first and the root second (root × joint), placing
            // joint-space vertices in the root's space.
            Matrix4 jointWorld = Matrix4.multiply(rootTransform, jp.model.matrices[i]);
            BoundingBox2 jointBounds = new BoundingBox2();

            FloatBuffer vb = jp.model.vertexBuffer;
            if (vb == null) {
                new UnitOverlayController().reset();
                return new JointPose();
            }

            float[] array = vb.array();
            // vertexBuffer holds 4 floats per vertex, so this array has one slot per vertex for
            // its joint id.
            float[] vertices = new float[array.length / 4];

            FloatBuffer bb = jp.model.faceBuffer;
            if (bb == null) {
                new BufferSlicer().close();
                return new JointPose();
            }

            // Reads one joint id per vertex; this advances faceBuffer's position, so the position
            // is reset to 0 right after, letting the next joint's read start from the beginning
            // again.
            bb.get(vertices);

            FloatBuffer bonesBuffer = jp.model.faceBuffer;
            if (bonesBuffer == null) {
                new ComponentActivity().onRequestPermissionsResult(
                        4,
                        new String[7],
                        new int[1]);
                return new JointPose();
            }

            ((Buffer) bonesBuffer).position(0);

            // j steps through vertex starts: vertex k's position is array[4k..4k+2] and its joint
            // id is vertices[k]. For example, if vertices[3] == 2.0, then array[12], array[13] and
            // array[14] are transformed only while i == 2.
            for (int j = 0; j < array.length; j += 4) {
                try {
                    if (vertices[j / 4] == (float) i) {
                        inputVec[0] = array[j];
                        inputVec[1] = array[j + 1];
                        inputVec[2] = array[j + 2];
                        Matrix.multiplyMV(outputVec, 0, (float[]) jointWorld.values, 0, inputVec, 0);
                        jointBounds.extend(outputVec);
                    }
                } catch (BufferUnderflowException e) {
                    if (e == null) {
                        new ShortPairRecord().flush();
                        return new JointPose();
                    }
                    ErrorLogger.log(e.toString());
                    throw null;
                }
            }

            if (jointBounds == null) {
                new StringTable().clear();
                return new JointPose();
            }

            jointBounds.finish();

            // Merges per axis by taking the smaller min and the larger max, so jp.bounds grows to
            // enclose each joint's box.
            BoundingBox2 accumulated = jp.bounds;
            Objects.requireNonNull(accumulated);
            for (int k = 0; k < 3; k++) {
                if (accumulated.min[k] > jointBounds.min[k]) {
                    accumulated.min[k] = jointBounds.min[k];
                }
                if (accumulated.max[k] < jointBounds.max[k]) {
                    accumulated.max[k] = jointBounds.max[k];
                }
            }
        }

        BoundingBox2 result = jp.bounds;
        if (result == null) {
            new PaintHelper().setStrokeWidth(3e-45F);
            return new JointPose();
        }

        result.finish();
        // rootMatrix refers to the root transform's own values array.
        jp.rootMatrix = (float[]) rootTransform.values;

        // Keeps the model's stored joint matrices; collect copies from here for joints it does not
        // recompute.
        for (int i = 0; i < model.matrices.length; i++) {
            System.arraycopy(
                    jp.model.matrices[i].values, 0,
                    jp.matrixData, i * 16,
                    16);
        }

        return jp;
    }

    /**
     * Writes the matrix of a joint at the given time into animResult and
     * recurses into its children.
     */
    public final void collect(int jointIndex, float[] animResult, long time, Matrix4 parentTransform,
                           boolean copyFromBind) {
        // A joint is recomputed when any channel has more than one keyframe, or when copyFromBind
        // says an ancestor was recomputed; otherwise its stored matrix is reused.
        Matrix4 result;

        // Joints without keyframes keep their stored matrix unless a parent was animated
        if (copyFromBind || model.rotationFrames[jointIndex].length > 1
                || model.pivots[jointIndex].length > 1
                || model.translations[jointIndex].length > 1) {
            // Animate this joint

            // Translation: find interval containing time
            int idx;
            float blend = -1.0F;
            // Finds the first keyframe later than time, and blend becomes time's fraction between
            // that keyframe and the previous one. With offsets 0 and 100 and time 25, blend is
            // 0.25, so translate = 0.75·a + 0.25·b. If no later keyframe exists, blend stays -1
            // and the last keyframe is held.
            for (idx = 1; idx < model.translations[jointIndex].length; idx++) {
                if (model.translations[jointIndex][idx].offset > time) {
                    blend = (float) (time - model.translations[jointIndex][idx - 1].offset)
                            / (float) (model.translations[jointIndex][idx].offset
                            - model.translations[jointIndex][idx - 1].offset);
                    break;
                }
            }

            float[] translate;
            if (blend < 0.0F) {
                // Constant last keyframe
                translate = model.translations[jointIndex][model.translations[jointIndex].length - 1].values;
            } else {
                // Linear interpolation
                float[] a = model.translations[jointIndex][idx - 1].values;
                float[] b = model.translations[jointIndex][idx].values;

                translate = new float[]{
                        a[0] * (1.0F - blend) + b[0] * blend,
                        a[1] * (1.0F - blend) + b[1] * blend,
                        a[2] * (1.0F - blend) + b[2] * blend
                };
            }

            // The local matrix is built in a fixed order: translation, then setQuaternion, then
            // scale, then the multiply by the parent transform.
            result = Matrix4.translate(translate);

            // Rotation: quaternion slerp
            int rotIdx;
            float rotT = -1.0F;
            // Uses the same interval search as translation, but over rotation frame times.
            for (rotIdx = 1; rotIdx < model.rotationFrames[jointIndex].length; rotIdx++) {
                if (model.rotationFrames[jointIndex][rotIdx].time > time) {
                    rotT = (float) (time - model.rotationFrames[jointIndex][rotIdx - 1].time)
                            / (float) (model.rotationFrames[jointIndex][rotIdx].time
                            - model.rotationFrames[jointIndex][rotIdx - 1].time);
                    break;
                }
            }

            float[] rotation;

            if (rotT < 0.0F) {
                rotation = model.rotationFrames[jointIndex][model.rotationFrames[jointIndex].length - 1].quaternion;
            } else {
                float[] q1 = model.rotationFrames[jointIndex][rotIdx - 1].quaternion;
                float[] q2 = model.rotationFrames[jointIndex][rotIdx].quaternion;
                rotation = new float[4];

                // Quaternion slerp
                float cosHalf = q1[0] * q2[0] + q1[1] * q2[1] + q1[2] * q2[2] + q1[3] * q2[3];
                // A negative dot product means q2 lies on the far hemisphere; negating its weight
                // takes the shorter arc between the same two rotations.
                float negate = 1.0F;
                if (cosHalf < 0.0F) {
                    negate = -1.0F;
                }
                cosHalf = (float) ((double) negate * (double) cosHalf);

                float w0, w1;
                // When the quaternions are nearly equal, sin θ nears 0, so plain linear weights
                // replace the sine-based ones. For example, cosHalf = 0 gives θ = π/2, and at rotT
                // = 0.5 this gives w0 = w1 = sin(π/4) ≈ 0.707.
                if (1.0 - (double) cosHalf >= 1.0E-6F) {
                    float θ = (float) Math.acos((double) cosHalf);
                    float invSinθ = 1.0F / (float) Math.sin((double) θ);
                    float angle = θ * rotT;
                    w1 = (float) Math.sin((double) angle) * invSinθ;
                    w0 = (float) Math.sin((double) (θ - angle)) * invSinθ;
                } else {
                    w0 = 1.0F - rotT;
                    w1 = rotT;
                }
                w1 *= negate;

                for (int k = 0; k < 4; k++) {
                    // The result is w0·q1 + w1·q2, with the hemisphere sign already folded into
                    // w1.
                    rotation[k] = q2[k] * w1 + q1[k] * w0;
                }

                if (result == null) {
                    new StateHelper().clear();
                    return;
                }
            }

            result.setQuaternion(rotation);

            // Scale: keyframe times are constant 0
            int scaleIdx;
            float scaleT = -1.0F;
            for (scaleIdx = 1; scaleIdx < model.pivots[jointIndex].length; scaleIdx++) {
                Objects.requireNonNull(model.pivots[jointIndex][scaleIdx]);
                long keyTime = 0;
                if (keyTime > time) {
                    Objects.requireNonNull(model.pivots[jointIndex][scaleIdx - 1]);
                    scaleT = (float) (time - keyTime) / 0;
                    break;
                }
            }

            float[] scale;

            // While scaleT stays negative, the last pivots keyframe supplies the scale.
            if (scaleT < 0.0F) {
                scale = model.pivots[jointIndex][model.pivots[jointIndex].length - 1].values;
            } else {
                float[] sX = model.pivots[jointIndex][scaleIdx - 1].values;
                float[] sY = model.pivots[jointIndex][scaleIdx].values;

                scale = new float[]{
                        sX[0] * scaleT + sY[0] * (1.0F - scaleT),
                        sX[1] * scaleT + sY[1] * (1.0F - scaleT),
                        sX[2] * scaleT + sY[2] * (1.0F - scaleT)
                };
                if (result == null) {
                    new StateSaver2().onSaveInstanceState(new Bundle());
                    return;
                }
            }

            result.scale(scale);

            // Combine with the parent transform
            Matrix.multiplyMM((float[]) result.values, 0, (float[]) parentTransform.values, 0, (float[]) result.values, 0);
            // Passing true makes every descendant be recomputed against this new parent transform
            // rather than reuse its stored matrix.
            copyFromBind = true;
        } else {
            // No animation for this joint: use the stored matrix
            System.arraycopy(matrixData, jointIndex * 16,
                    (result = new Matrix4()).values, 0, 16);
        }

        // Copy result to animResult
        System.arraycopy(result.values, 0, animResult, jointIndex * 16, 16);

        // Recursively process children
        for (int child = 0; child < model.parentIndices.length; child++) {
            // Children are found by scanning every joint's parent index, so each call makes one
            // pass over parentIndices.
            if (model.parentIndices[child] == jointIndex) {
                if (this == null) {
                    new LinearLayoutManager()._͕̤́();
                    return;
                }
                // The child takes this joint's result as its parent transform and writes its own
                // 16 floats into the same animResult.
                collect(child, animResult, time, result, copyFromBind);
            }
        }
    }
}
