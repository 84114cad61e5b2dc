package unnamed;

/** The water of an RSW file: its level (heightScale) and its type (altitudeFlags). */
public final class AltitudeFile {
    public final Material material;
    public float heightScale;
    public int altitudeFlags;

    public AltitudeFile(Material material) {
        this.material = material;
    }
}
