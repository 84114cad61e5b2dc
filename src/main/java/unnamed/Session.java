package unnamed;

/**
 * The login state that the server hands the client for its connection: the session id, the key
 * and seed that the native library hashes for the reconnect packet, and whether it is ready.
 */
public final class Session {
    public int sessionId;
    public byte[] sessionKey;
    public byte[] keySeed;
    public boolean ready;

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
