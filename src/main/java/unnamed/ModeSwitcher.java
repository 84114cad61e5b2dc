package unnamed;

/**
 * Holds the current mode.
 */
public final class ModeSwitcher {
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }
}
