package unnamed;

/**
 * Arguments of the set-selection accessibility action (131072); it carries none of its own.
 */
public final class ActionSpec extends AbstractBase {
}
