package unnamed;

/** A drawable's configuration state: the configuration changes it is made for. */
public class ConfigurableDrawable {
    public int changingConfigurations;

    public int getChangingConfigurations() {
        return changingConfigurations;
    }
}
