package unnamed;

/** A group of drawn layers; invalidate asks for a redraw, and it draws nothing of its own. */
public final class LayerGroup {
    public boolean invalid;

    public void invalidate() {
        invalid = true;
    }
}
