package unnamed;

/**
 * A vector image group under another name: ViewAnimator holds its members.
 */
public class PathGroup extends ViewAnimator {
}
