package unnamed;

/**
 * The texture list of a ground (GND) file: textureCount names of textureSize bytes each, the
 * file names of the ground textures below data\texture.
 */
public final class TextureSet {
    public int textureCount;
    public int textureSize;
    public ByteHolder[] textures;
}
