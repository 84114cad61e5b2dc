package unnamed;

/**
 * Plain holder for a float array, its BoundingBox and a count.
 */
public final class VectorNode {
	public float[] values;
	public BoundingBox bounds;
	public int count;
}
