package unnamed;

/** The overlay drawn over an actor that stands below the ground layer (a negative layer). */
public final class DepthOverlay extends AttachedSprite {
    public final ActorView view;

    public DepthOverlay(ActorView view) {
        this.view = view;
    }
}
