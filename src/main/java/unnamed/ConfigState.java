package unnamed;

/**
 * The configuration changes that a state depends on, as Configuration's change bits; 0 for none.
 */
public final class ConfigState {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
