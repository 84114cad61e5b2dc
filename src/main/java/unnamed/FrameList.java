package unnamed;

/**
 * Nothing shown here keeps index or count consistent with values.
 */
public final class FrameList {
    public LabeledValue[] values;
    public int index;
    public int count;
    /** The session key of the login, sent to the char and map servers. */
    public int version;
    /** Further key bytes for the char server; the login answer gives none. */
    public byte[] bytes;
}
