package unnamed;

/**
 * The water of a map: the meshes over the ground cells under the water level, the names of the
 * water textures with their u, v and alpha in the atlas (heights, three floats a name), and the
 * texture that was loaded for it. The world renderer is not part of this build: no water mesh is
 * made, so loaded stays null and the map shows no water.
 */
public final class Texture {
    public final AltitudeFile water;
    public MeshBuffers2[] meshes = new MeshBuffers2[0];
    public String[] names = new String[0];
    public float[] heights;
    public Object loaded;

    public Texture(QuadMeshBuilder builder, GndParser ground, AltitudeFile water, TextureInfo atlas,
                   int progressStart, int progressSpan, boolean preview) {
        this.water = water;
    }

    /** Adds the water textures to the atlas; there are none. */
    public void init(TextureInfo atlas) {
    }
}
