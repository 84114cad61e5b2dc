package unnamed;

/**
 * Arguments of the set-text accessibility action (2097152); it carries none of its own.
 */
public final class MoveAction extends AbstractBase {
}
