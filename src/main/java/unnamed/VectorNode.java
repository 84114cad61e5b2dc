package unnamed;

/**
 * Plain holder for a float array, its BoundingBox2 and a count.
 */
public final class VectorNode {
	public float[] values;
	public BoundingBox2 bounds;
	public int count;
}
