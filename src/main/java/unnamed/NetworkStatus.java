package unnamed;

/**
 * A status switch with a mode: toggle turns it on or off.
 */
public final class NetworkStatus {
    public int mode;
    public boolean on;

    public void toggle() {
        on = !on;
    }
}
