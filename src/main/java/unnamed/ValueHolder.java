package unnamed;

public final class ValueHolder
{
	/**
	 * Set once; the reference cannot be reassigned after construction.
	 */
	public final ValueSource source;
	
	public ValueHolder (ValueSource source)
	{
		this.source = source;
	}
}
