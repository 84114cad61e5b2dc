package unnamed;

/**
 * A set of images; count is how many it holds.
 */
public class ImageSet {
    public int count;
}
