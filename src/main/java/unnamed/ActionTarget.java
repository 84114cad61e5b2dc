package unnamed;

/**
 * Arguments of the accessibility actions that move by a granularity (256 and 512); it carries
 * none of its own.
 */
public final class ActionTarget extends AbstractBase {
}
