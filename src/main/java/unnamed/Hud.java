package unnamed;

/**
 * The heads-up display drawn over the world; overlay is null while it has none.
 */
public class Hud {
    public HudOverlay overlay;
}
