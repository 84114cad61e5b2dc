/*
 * Mutable record holding a track id, a title and an artist; the constructor sets none of them.
 */
package unnamed;

public final class TrackInfo
{
  public int trackId;
  public String title;
  public String artist;

  	public TrackInfo()
	{
	}
}
