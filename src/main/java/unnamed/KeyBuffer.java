package unnamed;

/** One texture file name of an RSM model, as its 40 bytes in the file. */
public final class KeyBuffer {
    public final byte[] name = new byte[40];
}
