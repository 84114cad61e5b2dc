/*
 * Holds a MenuHost that is fixed at construction, on top of what BaseHolder provides.
 */
package unnamed;

public final class ConfigHolder extends BaseHolder {
    public final MenuHost menuHost;

    public ConfigHolder(MenuHost menuHost) {
        this.menuHost = menuHost;
    }
}
