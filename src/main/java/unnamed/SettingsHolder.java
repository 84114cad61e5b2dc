package unnamed;

/** The settings part of a client configuration. */
public final class SettingsHolder {
}
