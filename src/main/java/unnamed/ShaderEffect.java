package unnamed;

/**
 * One paletted image of an effect sprite: a palette index per pixel in data, row by row, and the
 * palette those indices point into in sizes. DamageNumber hands both to the texture atlas.
 */
public class ShaderEffect {
    public byte[] data;
    public int[] sizes;
    public int width;
    public int height;
}
