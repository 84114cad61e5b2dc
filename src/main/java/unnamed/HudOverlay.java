package unnamed;

/**
 * An overlay of the heads-up display; update marks it to be laid out again for the current
 * screen size on its next draw.
 */
public class HudOverlay {
    public boolean dirty;

    public void update() {
        dirty = true;
    }
}
