package unnamed;

/**
 * Plain holder of edges and sizes; every field starts at 0.
 */
public final class Metrics {
    public int top;
    public int left;
    public int right;
    public int bottom;
    public int width;
    public int height;
}
