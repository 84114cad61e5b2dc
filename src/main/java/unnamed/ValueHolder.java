/*
 * Holds a mutable value of type T beside a fixed source, which the no-argument constructor leaves
 * null.
 */
package unnamed;

public final class ValueHolder<T>
{
	public final ValueSource source;
	/** The value held. */
	public T value;
	
	public ValueHolder (ValueSource source)
	{
		this.source = source;
	}

	public ValueHolder ()
	{
		this(null);
	}

	public void setValue (T value)
	{
		this.value = value;
	}
}
