package unnamed;

/**
 * The shared state of one frame's pass over the scene events. What the passes share belongs to
 * the GL renderer, which is not rebuilt, so a context holds nothing of its own yet.
 */
public final class EventContext {
}
