package unnamed;

/**
 * One mesh of an RSM model as read from the file: its name and its parent's, the model textures
 * it uses, its placement, vertices, texture coordinates, faces and rotation frames.
 */
public final class LayoutBuffers {
    public final HeaderData header;
    public final byte[] meshName = new byte[40];
    public final byte[] parentName = new byte[40];
    public int[] textureIds;
    public FloatArrayHolder[] translations;
    public SlotNode[] pivots;
    public float[] vertexArray;
    public Vector2[] texCoordSets;
    public Face[] faces;
    public FrameData2[] frames;

    public LayoutBuffers(HeaderData header) {
        this.header = header;
    }
}
