package unnamed;

import java.nio.ByteBuffer;

/**
 * One triangle of an RSM mesh: its three vertices and texture coordinates, and the model texture
 * it is drawn with (textureId, -1 when the mesh's texture index is out of range).
 */
public final class Face {
    public final int[] vertexIndices = new int[3];
    public final int[] uvIndices = new int[3];
    public final int textureId;
    public final int twoSided;
    public int smoothGroup;

    /**
     * Reads three vertex and three texture-coordinate indices (shorts), the mesh texture index
     * (short, then 2 padding bytes), the two-sided flag (int) and, from version 1.2, the smoothing
     * group (int).
     */
    public Face(LayoutBuffers mesh, ByteBuffer buf, int[] textureIds) {
        for (int i = 0; i < 3; i++) {
            vertexIndices[i] = buf.getShort() & 0xFFFF;
        }
        for (int i = 0; i < 3; i++) {
            uvIndices[i] = buf.getShort() & 0xFFFF;
        }
        int meshTexture = buf.getShort();
        buf.getShort();
        textureId = meshTexture >= 0 && meshTexture < textureIds.length ? textureIds[meshTexture] : -1;
        twoSided = buf.getInt();
        if (mesh.header.version >= 1.2) {
            smoothGroup = buf.getInt();
        }
    }
}
