/*
 * Plain mutable holder of string fields plus a LabelSet and a SettingsHolder, created with each
 * instance.
 */
package unnamed;

public final class ConfigHolder2 {
    public String description;
    public String extra;
    public LabelSet labels = new LabelSet();
    public String name;
    public SettingsHolder settings = new SettingsHolder();
    public String tag;
    public String value;
}
