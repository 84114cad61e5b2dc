package unnamed;

public final class GroundAttributeTable
{
	public int width;
	public int height;
	public float[] values;
	public byte[] types;

	public byte[] scratch = new byte[4];

	/**
	 * Types 0, 2, 3, 4 and 6 count as blocked; every other type does not.
	 */
	public static boolean isBlocked(byte type)
	{
		return type == 0 ||
				type == 2 ||
				type == 3 ||
				type == 4 ||
				type == 6;
	}

	/**
	 * Returns false for cells outside the map. With strict 0 the cell must not
	 * have one of the listed types, with strict above 0 it must have one.
	 * Throws if no map is loaded.
	 */
	public final boolean canWalk(final int x, final int y, final int strict)
	{
		if (width < 1 || height < 1)
			throw new RuntimeException("GAT file not loaded (bad width/height)");

		if (x < 0 || x >= width || y < 0 || y >= height)
			return false;

		final int index = indexOf(x, y);
		if (index < 0)
			return false;

		final byte type = types[index];
		// A negative strict skips both type tests, so any in-range indexable cell passes.
		if (strict > 0 && !isBlocked(type))
			return false;
		if (strict == 0 && isBlocked(type))
			return false;
		return true;
	}

	/**
	 * Returns the cell at x/y, or null if it can't be indexed.
	 */
	public final PointSpec getCell(final int x, final int y)
	{
		final int index = indexOf(x, y);
		if (index < 0)
			return null;

		final PointSpec cell = new PointSpec();
		// values holds four floats per cell: cell 5 uses values[20] to values[23].
		cell.x = values[index * 4];
		cell.y = values[index * 4 + 1];
		cell.weight = values[index * 4 + 2];
		cell.scale = values[index * 4 + 3];
		cell.kind = types[index];
		return cell;
	}

	public final int indexOf(final int x, final int y)
	{
		if ((width < 1) || (height < 1)) {
			System.err.println("GAT file not loaded (bad width/height)");
			// Each failure returns its own negative code, so callers only need to test for a
			// result below 0.
			return -2;
		}
		if (x < 0 || x >= width || y < 0 || y >= height) {
			Logger.log("Invalid x/y while accessing to gat, x = " + x + "/" + width + ", y = " + y + "/" + height + ".");
			return -3;
		}
		// Row-major order: with width 10, x 3 and y 2 give index 23. A product that overflows to a
		// negative index is rejected below.
		int index = x + (width * y);

		if (index < 0 || index >= types.length) {
			System.err.println("Requested GAT block " + index + ", but loaded block count is " + types.length);
			return -1;
		}

		return index;
	}
}
