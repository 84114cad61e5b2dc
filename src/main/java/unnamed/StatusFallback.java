package unnamed;

/** A status that is hidden until it is shown. */
public final class StatusFallback {
    public boolean shown;

    public void show() {
        shown = true;
    }
}
