package unnamed;

/** One adaptive bit probability of an LZMA bit tree, out of 2048; it starts at one half. */
public final class BitModel {
    public final BitTreeModel tree;
    public short probability = 1024;

    public BitModel(BitTreeModel tree) {
        this.tree = tree;
    }
}
