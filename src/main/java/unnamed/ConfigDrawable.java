package unnamed;

/**
 * The configuration changes that a drawable depends on, as Configuration's change bits; 0 for
 * none.
 */
public final class ConfigDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
