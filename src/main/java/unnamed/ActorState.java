package unnamed;

public class ActorState
{
	public long duration;
	public int frames[];
	public long time;
	public ImageLoader image;
	public UnitOverlayController action;

	/**
	 * The setters are empty here, so calling them changes no field.
	 */
	public void setState(int id)
	{
	}

	public void setError(int code)
	{
	}

	public void setFrame(int id)
	{
	}

	public void setLevel(int level)
	{
	}

	public void show(int id)
	{
	}

	public void setFlags(int flags)
	{
	}

	public void adjust(int amount)
	{
	}

	public void move(int offset)
	{
	}

	/** Empty like the setters above. */
	public void log(int level)
	{
	}

	/**
	 * A unit state (image is its type, action the unit it is on): start runs when it begins on
	 * the unit of unitId, stop when it ends. The subclasses name these onPress, onSet or onKeyDown
	 * and onRelease, onClear or onKeyUp; each hands on to the next, so any one overridden is
	 * reached.
	 */
	public void start(int unitId)
	{
		onPress(unitId);
	}

	public void onPress(int unitId)
	{
		onSet(unitId);
	}

	public void onSet(int unitId)
	{
		onKeyDown(unitId);
	}

	public void onKeyDown(int unitId)
	{
	}

	public void stop(int unitId)
	{
		onRelease(unitId);
	}

	public void onRelease(int unitId)
	{
		onClear(unitId);
	}

	public void onClear(int unitId)
	{
		onKeyUp(unitId);
	}

	public void onKeyUp(int unitId)
	{
	}
}
