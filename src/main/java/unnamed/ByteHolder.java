package unnamed;

/** One fixed-size byte field of a file, such as a texture name of a ground file. */
public final class ByteHolder {
    public byte[] bytes;
}
