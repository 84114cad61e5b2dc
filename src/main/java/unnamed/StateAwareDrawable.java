package unnamed;

/** A drawable that draws nothing and keeps its state as StateDrawable does. */
public final class StateAwareDrawable extends StateDrawable {
}
