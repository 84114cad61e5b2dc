package unnamed;

/** A request to lay a list out again; it carries nothing beyond being made. */
public final class LayoutRequest {
}
