package unnamed;

/**
 * One result that a ResultHandler keeps; it carries nothing of its own.
 */
public final class ResultEntry {
}
