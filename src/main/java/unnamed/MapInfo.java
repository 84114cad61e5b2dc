/*
 * Holds one map's name, version, enabled flag, path, width and height; only name is final, so the
 * other fields may be reassigned after construction.
 */
package unnamed;

public final class MapInfo
{
	public final String name;
	public int version;
	public boolean enabled;
	public String path;
	public int width;
	public int height;

	public MapInfo(final String name,final int version,final boolean enabled,final String path,final int width,final int height)
	{
		this.name= name;
		this.version= version;
		this.enabled= enabled;
		this.path= path;
		this.width= width;
		this.height= height;
	}
}
