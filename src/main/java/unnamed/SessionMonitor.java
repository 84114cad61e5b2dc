package unnamed;

/** Watches a connection's session: when it last heard from the server. reset starts it over. */
public final class SessionMonitor {

    /** Time in ms of the last packet seen, 0 for none. */
    public long lastSeen;

    public void reset() {
        lastSeen = 0;
    }
}
