package unnamed;

/** The light of an RSW file: two colours of three floats each, and its opacity. */
public final class Shading {
    public final Material material;
    public float[] ambient = new float[3];
    public float[] diffuse = new float[3];
    public float opacity;

    public Shading(Material material) {
        this.material = material;
    }
}
