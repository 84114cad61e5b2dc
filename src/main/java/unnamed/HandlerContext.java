package unnamed;

/** Context handed to the unit state handlers when they are built; it carries no state. */
public final class HandlerContext {
}
