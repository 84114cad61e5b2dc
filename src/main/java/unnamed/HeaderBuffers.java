package unnamed;

/**
 * The fixed-size fields at the start of an RSW file, read in this order: the magic, the version,
 * the ini file name, the GND file name, the GAT file name and, from version 1.4, the source file
 * name (names are 40 bytes each).
 */
public final class HeaderBuffers {
    public final Material material;
    public final byte[] magic = new byte[4];
    public final byte[] versionBytes = new byte[2];
    public final byte[] extraBytes = new byte[40];
    public final byte[] fileNameBytes = new byte[40];
    public final byte[] nameBytes = new byte[40];
    public final byte[] gatBytes = new byte[40];

    public HeaderBuffers(Material material) {
        this.material = material;
    }
}
