package unnamed;

/**
 * Holds where and when a pointer went down and came up.
 */
public final class PointerState
{
	public Matrix2 downPoint;
	public Matrix2 upPoint;
	public long downTime;
	public long upTime;
}
