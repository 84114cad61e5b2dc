package unnamed;

public class ActorState
{
	public long duration;
	public int frames[];
	public long time;
	public ImageLoader image;
	public ActionHelper action;

	/**
	 * Both setters are empty here, so calling them changes no field.
	 */
	public void setState(int id)
	{
	}

	public void setFrame(int id)
	{
	}
}
