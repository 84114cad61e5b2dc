package unnamed;

/** The look of a stand-in character that the map keeps ready: its job and the values beside it. */
public final class ServerInfo {
    /** The job code. */
    public short difficulty;
    public int mode;
    public int flags;
    public int maxPlayers;
    public int version;
    public int capacity;
}
