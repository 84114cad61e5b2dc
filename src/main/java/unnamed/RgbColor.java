package unnamed;

/**
 * Holds red, green and blue as separate ints; no range is enforced.
 */
public final class RgbColor {
	public int red;
	public int green;
	public int blue;
}
