package unnamed;

/**
 * Builds window insets; the platform builders extend it. This base keeps the insets it was given
 * and hands them back unchanged.
 */
public class SessionHolder {

    public InsetsCompat insets;

    public SessionHolder() {
        this(new InsetsCompat());
    }

    public SessionHolder(InsetsCompat insets) {
        this.insets = insets;
    }

    public void setSystemWindowInsets(EdgeInsets systemWindowInsets) {
    }

    public void setStableInsets(EdgeInsets stableInsets) {
    }

    /** Applies what was set before the insets are built; the base sets nothing. */
    public void prepare() {
    }

    public InsetsCompat build() {
        prepare();
        return insets;
    }

    /** Starts again from empty insets. */
    public void reset() {
        insets = new InsetsCompat();
    }

    public void reload() {
    }

    public void release() {
    }

    public void close() {
    }

    public void handle() {
    }

    public void fail() {
    }

    public void fallback() {
    }
}
