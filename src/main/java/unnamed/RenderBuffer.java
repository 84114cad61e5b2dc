/*
 * Holds a scene object event together with mutable position, origin, color and coordinate data.
 */
package unnamed;

public final class RenderBuffer
{
	public int offset;
	public Vector3 origin;
	public float x, y, z;

	public float[] colors, coords;
	public int count;

	public final SceneObjectEvent event;

	public RenderBuffer(final SceneObjectEvent e)
	{
		event = e;
	}
}
