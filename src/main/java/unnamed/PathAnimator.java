package unnamed;

/**
 * A vector path's paint under another name: PaintHelper holds its members.
 */
public class PathAnimator extends PaintHelper {
}
