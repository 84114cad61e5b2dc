/*
 * Holds the down and up points and times of a pointer.
 */
package unnamed;

public final class PointerState
{
	public Vec2 downPoint;
	public Vec2 upPoint;
	public long downTime;
	public long upTime;
}
