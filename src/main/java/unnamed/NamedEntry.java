package unnamed;

/**
 * Data holder for an id with a name and a value.
 */
public final class NamedEntry {
    /**
     * Fields start as 0 or null and nothing here checks them.
     */
    public short id;

    public String name;

    public String value;

    /** The map that a map-server change or hand-over names, without its ".gat". */
    public String mapName;

    /** The map server's port, as the packets carry it. */
    public short mapPort;

}
