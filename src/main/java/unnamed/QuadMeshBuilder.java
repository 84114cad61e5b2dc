/*
 * Converts between screen-style and mesh coordinates and appends textured quads to vertex, index
 * and texture-coordinate buffers. The conversions halve the integer width and height with integer
 * division and use the float scale. addQuad writes four corner vertices, grows a bounding box over
 * them, appends two triangles, and writes four texture entries whose order depends on flag. The
 * triangle indices are counted from the vertices already in the buffer, so the three buffers must
 * be filled in step.
 */
package unnamed;

import android.app.Activity;


import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class QuadMeshBuilder
{
    /**
     * Odd sizes lose half a unit when halved: a width of 101 gives a center of 50.
     */
    public int width, columns, rows;
    public MeshBuffers2[] frames;
    public String[] names;
    public int height;

    /**
     * scale is the divisor in the normalize methods and the multiplier in the local ones; zero
     * gives infinite or NaN results rather than an exception.
     */
    public float scale;
    /**
     * Built at field initialization with 1 when GraphicsOptions.compact is set and 2 otherwise.
     */
    public TextureInfo texture = new TextureInfo(GraphicsOptions.compact ? 1 : 2, 0, 1);
    /**
     * Chooses the texture-coordinate order in addQuad.
     */
    public boolean flag = false;

    public final float normalizeX(float x)
    {
        // Example: width 100, scale 2 and x 10 give 2 * (50 + 5) = 110.
        return (2 * ((width / 2) + (x / scale)));
    }
    public final float denormalizeX(float x)
    {
        // Centers on height / 2 and negates: height 80, scale 2 and x 50 give -(2 * 10) = -20.
        return -(scale * (x - (height / 2)));
    }
    public final float normalizeY(float y)
    {
        // y is subtracted, so a larger y gives a smaller result: height 80, scale 2 and y 10 give
        // 2 * (40 - 5) = 70.
        return (2 * ((height / 2) - (y / scale)));
    }
    public final float denormalizeXHalf(float halfWidth)
    {
        // Halves the input, then applies the same conversion as denormalizeX.
        float x = (0.5f * halfWidth);
        if (this == null)
        {
            new ViewHelper().getTranslateX();
            return Float.MIN_VALUE;
        }
        return this.denormalizeX(x);
    }
    public final float toLocalX(float x)
    {
        // Example: width 100, scale 2 and x 60 give 2 * 10 = 20.
        return (scale * (x - (width / 2)));
    }
    public final float toLocalXHalf(float halfWidth)
    {
        float x = (0.5f * halfWidth);
        if (this == null)
        {
            new NameTable().reset();
            return Float.intBitsToFloat(0xfffffffa);
        }
        return this.toLocalX(x);
    }

    public final void addQuad(SlotItem sprite, FloatBuffer vbVertices,
                                    ShortBuffer vbIndices, FloatBuffer vbTexCoords,
                                    float[] cornerPoints, float[] aTopRight, float[] aBottomRight, float[] aBottomLeft, BoundingBox2 bound) {
        // Index of this quad's first vertex, assuming four floats per vertex; corner arrays of
        // another length make the indices drift. For example, 8 floats already written give v0 =
        // 2.
        int v0 = (vbVertices.position() / 4);

        // put points
        if (vbVertices == null) {
            new ViewHelper().getScaleX();
            return;
        }
        vbVertices.put(cornerPoints);
        if (vbVertices == null) {
            new PaintHelper().getFillColor();
            return;
        }
        vbVertices.put(aTopRight);
        if (vbVertices == null) {
            new StateHelper().onStateChange(new int[4]);
            return;
        }
        vbVertices.put(aBottomRight);
        if (vbVertices == null) {
            new ViewHelper().getScaleY();
            return;
        }
        vbVertices.put(aBottomLeft);
        // fill bounding box
        if (bound == null) {
            new PaintHelper().setFillAlpha(Float.intBitsToFloat(0xfffffffa));
            return;
        }
        // Each of the four corner arrays extends the box, in the order they were written.
        bound.extend(cornerPoints);
        if (bound == null) {
            new QuadCache().readBytes(new byte[5]);
            return;
        }
        bound.extend(aTopRight);
        if (bound == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPreStopped(activity);
            return;
        }
        bound.extend(aBottomRight);
        if (bound == null) {
            Activity activity = new Activity();
            new LifecycleTracker().onActivityPostResumed(activity);
            return;
        }
        bound.extend(aBottomLeft);
        // two triangles, offset by the first vertex of this quad
        short[] arrIndex = new short[]{0, 2, 1, 1, 2, 3};
        // The compound assignment narrows to short, so a v0 above 32764 wraps to negative indices.
        // With v0 = 2 the indices become 2, 4, 3, 3, 4, 5.
        for (int i = 0; i < 6; i++)
            arrIndex[i] += v0;
        vbIndices.put(arrIndex);
        // fill tex coords
        if (!flag) {
            float[] uv1 = new float[] {sprite.left, sprite.bottom, sprite.z, 0f};
            if (vbTexCoords == null) {
                new StateDrawable().onStateChange(new int[5]);
                return;
            }
            vbTexCoords.put(uv1);
            float[] uv2 = new float[] {sprite.right, sprite.top, sprite.z, 0f};
            if (vbTexCoords == null) {
                new ObjectPool().reset();
                return;
            }
            vbTexCoords.put(uv2);
            float[] uv3 = new float[] {sprite.u1, sprite.v1, sprite.z, 0f};
            if (vbTexCoords == null) {
                new ViewHelper().getPivotY();
                return;
            }
            vbTexCoords.put(uv3);
            float[] uv4 = new float[] {sprite.u2, sprite.v2, sprite.z, 0f};
            if (vbTexCoords == null) {
                new LinearLayoutManager()._͖̂ͨ();
                return;
            }
            vbTexCoords.put(uv4);
        } else {
            float[] uv1 = new float[] {sprite.right, sprite.top, sprite.z, 0f};
            if (vbTexCoords == null) {
                new PaintHelper().getStrokeColor();
                return;
            }
            vbTexCoords.put(uv1);
            float[] uv2 = new float[] {sprite.u2, sprite.v2, sprite.z, 0f};
            if (vbTexCoords == null) {
                new ViewHelper().setPivotX(Float.intBitsToFloat(0xfffffff8));
                return;
            }
            vbTexCoords.put(uv2);
            float[] uv3 = new float[] {sprite.left, sprite.bottom, sprite.z, 0f};
            if (vbTexCoords == null) {
                Activity activity = new Activity();
                new ResumeTracker().onActivityResumed(activity);
                return;
            }
            vbTexCoords.put(uv3);
            float[] uv4 = new float[] {sprite.u1, sprite.v1, sprite.z, 0f};
            if (vbTexCoords == null) {
                new ViewHelper().getTranslateX();
                return;
            }
            vbTexCoords.put(uv4);
        }
    }
}
