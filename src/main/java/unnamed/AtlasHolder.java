package unnamed;

/** Keeps the texture atlas that a map's ground and models are packed into. */
public final class AtlasHolder {
    public final TextureInfo atlas;

    public AtlasHolder(TextureInfo atlas) {
        this.atlas = atlas;
    }
}
