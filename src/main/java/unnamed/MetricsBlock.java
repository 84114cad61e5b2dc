/*
 * A mutable holder of six public int fields, each zero until assigned.
 */
package unnamed;

public final class MetricsBlock
{
	public int space;
	public int charHeight;
	public int maxWidth;
	public int firstDisplayedChar;
	public int lastDisplayedChar;
	public int baseline;
}
