package unnamed;

/**
 * Groups a ShaderEffect, PixelData and an int code in one mutable object.
 */
public final class ResultPair {
    public ShaderEffect effect;

    public PixelData pixels;

    public int code;

    public ResultPair(ShaderEffect effect, PixelData pixels, int code) {
        this.effect = effect;
        this.pixels = pixels;
        this.code = code;
    }
}
