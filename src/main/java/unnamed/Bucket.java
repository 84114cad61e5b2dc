package unnamed;

/** The lightmap list of a ground (GND) file: lightmapCount records, read into entries. */
public final class Bucket {
    public int lightmapCount;
    public LookupTables[] entries;
}
