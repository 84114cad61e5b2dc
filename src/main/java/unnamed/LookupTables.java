package unnamed;

import java.nio.ByteBuffer;

/**
 * One lightmap of a ground (GND) file: an 8 x 8 grid of brightness values (alphas) and of RGB
 * colours (colors, three bytes a cell), 256 bytes in the file.
 */
public final class LookupTables {
    public final byte[] alphas = new byte[64];
    public final byte[] colors = new byte[192];

    /** A lightmap with every value 0, for tiles that have none. */
    public LookupTables() {
    }

    /** Reads the 64 brightness bytes, then the 192 colour bytes. */
    public LookupTables(ByteBuffer buffer) {
        buffer.get(alphas);
        buffer.get(colors);
    }
}
