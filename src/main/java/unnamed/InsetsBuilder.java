package unnamed;

/** Builds window insets; a new builder holds no insets, so applying it changes nothing. */
public final class InsetsBuilder {
    public void apply() {
    }
}
