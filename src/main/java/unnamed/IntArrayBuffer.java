/*
 * Sizes the int storage by type: types 1 to 4 get 60, 299, 17 and 28 ints, and any other type gets
 * 20.
 */
package unnamed;

public final class IntArrayBuffer extends PolygonBuffers
{
	public IntArrayBuffer (int type)
	{
		super (1);
		
		if (type == 1)
			this.storage = new int [60];
		else if (type == 2)
			this.storage = new int [299];
		else if (type == 3)
			this.storage = new int [17];
		else if (type == 4)
			this.storage = new int [28];
		else
			this.storage = new int [20];
	}
}
