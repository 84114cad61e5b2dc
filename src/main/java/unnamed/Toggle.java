package unnamed;

/** A switch that is on or off. */
public final class Toggle {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
