package unnamed;

/** A layout pass waiting to run. */
public final class LayoutTask {
}
