package unnamed;

/** The LZMA coder that owns a set of bit-tree models; the models keep no link back to it. */
public final class Coder {
}
