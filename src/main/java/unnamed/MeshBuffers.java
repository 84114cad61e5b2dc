/*
 * Holds float buffers for vertices, uvs, colours and normals, a short index buffer, and region,
 * sprite and vector lists; writeTriangle fills the index buffer.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public final class MeshBuffers {
    public FloatBuffer vertexBuffer;
    public FloatBuffer uvBuffer;
    public FloatBuffer colorBuffer;
    public FloatBuffer normalBuffer;
    public ShortBuffer shortBuffer;
    public ShaderEffect[] regions;
    public int[] indices;
    public int[] offsets;
    public final ArrayList<SpriteVertexData> sprites = new ArrayList<>();
    public final ArrayList<VectorNode> vectors = new ArrayList<>();

    /**
     * Every triangle shares entry 1 of values.indices; each index is narrowed to short, e.g. 40000
     * becomes -25536, and nothing is written while shortBuffer is null.
     */
    public final void writeTriangle(final TrackState values, final int firstIndex, final int index) {
        if (this.shortBuffer == null)
            return;
        this.shortBuffer.put((short) values.indices[firstIndex]);
        this.shortBuffer.put((short) values.indices[1]);
        this.shortBuffer.put((short) values.indices[index]);
    }
}
