package unnamed;

/**
 * Arguments of the set-progress accessibility action; it carries none of its own.
 */
public final class ProgressAction extends AbstractBase {
}
