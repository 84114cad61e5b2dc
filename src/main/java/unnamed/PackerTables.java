package unnamed;

/** Lookup tables of the colour tree in TextureInfo.quantize. */
public final class PackerTables {
    private PackerTables() {
    }

    /** Deepest level of the colour tree: one level per bit of an 8-bit channel. */
    public static final int MAX_DEPTH = 8;

    /** Squares of channel differences, indexed by difference + 255: table[0] and table[510] are 65025. */
    public static final int[] table = new int[511];

    /**
     * Weight a pixel adds to each tree node on its path, by level: 1 << (15 - level), so a
     * shallow node outweighs a deep one.
     */
    public static final long[] levelWeights = new long[MAX_DEPTH + 1];

    static {
        for (int i = -255; i <= 255; i++) {
            table[i + 255] = i * i;
        }
        for (int level = 0; level <= MAX_DEPTH; level++) {
            levelWeights[level] = 1L << (15 - level);
        }
    }
}
