package unnamed;

/** A drawable that draws nothing and keeps its state as StateHelper does. */
public final class OverlayDrawable extends StateHelper {
}
