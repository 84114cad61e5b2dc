package unnamed;

/** One sprite's part of a mesh: where its vertices start in the buffers and how many it has. */
public final class SpriteVertexData {
    public int offset;
    public int count;
}
