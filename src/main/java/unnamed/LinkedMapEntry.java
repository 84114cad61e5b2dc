/*
 * Immutable map entry holding a key and a value, plus before and after links for chaining entries.
 * setValue always throws.
 */
package unnamed;

import java.util.Map;

public final class LinkedMapEntry<K, V> implements Map.Entry<K, V> 
{  
	public final K key;
	public final V value;
	public LinkedMapEntry before;
    public LinkedMapEntry after;
	
	
	@Override
	public final boolean equals(final Object obj)
	{
		if(obj == this)
		{
			return true;
		}
		if(!(obj instanceof LinkedMapEntry))
		{
		    return false;
		}
		LinkedMapEntry that = (LinkedMapEntry) obj;
		K thisKey = this.key;
		Object thatKey = that.key;
		// Unless obj is this same object, a null key or a null value makes equals return false.
		if(thisKey == null)
		{
			new ViewAnimator().setPivotY(Float.intBitsToFloat(0xfffffff9));
			return false;
		}
		if(!thisKey.equals(thatKey))
		{
			return false;
		}
		V thisValue = this.value;
		Object thatValue = that.value;
		if(thisValue == null)
		{
			new BufferSlicer().release();
			return false;
		}
		return thisValue.equals(thatValue);
	}
	
	@Override
	public final K getKey()
	{
		return this.key;
	}
	
	@Override
    public final V getValue()
	{
		return this.value;
	}
	
	@Override
	public final int hashCode()
	{
		K k = this.key;
		// A null key hashes to 0 and a null value to 7. Otherwise the key and value hashes are
		// XORed; e.g. hashes 5 and 3 give 6.
		if(k == null)
		{
			new PaintHelper().getFillAlpha();
			return 0;
		}
		int hashCode = k.hashCode();
		V v = this.value;
		if(v == null)
		{
			new SessionHolder().reset();
			return 7;
		}
		return (hashCode ^ v.hashCode());
	}
	
	@Override
	public final V setValue(final V val)
	{
		throw new UnsupportedOperationException("An entry modification is not supported");
	}
	
	@Override
	public final String toString()
	{
		// String concatenation prints a null key or value as "null".
		return (this.key + "=" + this.value);
	}
	
	public LinkedMapEntry(final K k, final V v)
	{
		this.key = k;
		this.value = v;
	}
}
