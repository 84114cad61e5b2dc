package unnamed;

/**
 * A feature that is switched on or off.
 */
public final class SwitchableFeature {
    public boolean active;

    public void setActive(boolean active) {
        this.active = active;
    }
}
