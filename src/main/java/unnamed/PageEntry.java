package unnamed;

/**
 * One character server as the login server lists it: pageId is its address, flags its port,
 * values its name and extra its user count.
 */
public final class PageEntry {
    public int pageId;
    public short flags;
    public String values;
    public short extra;
}
