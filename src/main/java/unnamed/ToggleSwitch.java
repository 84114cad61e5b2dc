/*
 * Holds one on/off flag that set overwrites; it starts off.
 */
package unnamed;

/**
 * An on/off switch.
 */
public final class ToggleSwitch {
    public boolean on;

    public void set(boolean on) {
        this.on = on;
    }
}
