package unnamed;

/**
 * A drawable made of layers; it reports the configuration changes its layers depend on, as
 * Configuration's change bits (0 for none).
 */
public final class LayeredDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
