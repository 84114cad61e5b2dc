package unnamed;

/** The meshes of a map kept for drawing: the first size entries of items. */
public final class Buffer2 {
    public MeshBuffers2[] items = new MeshBuffers2[0];
    public int size;
}
