package unnamed;

/**
 * A drawable with the configuration changes it depends on, as Configuration's change bits; 0 for
 * none.
 */
public final class ConfigurableDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
