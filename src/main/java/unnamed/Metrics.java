package unnamed;

/**
 * Plain holder of edges and sizes, with the id of what they measure; every field starts at 0.
 */
public final class Metrics {
    public int id;
    public int top;
    public int left;
    public int right;
    public int bottom;
    public int width;
    public int height;
}
