package unnamed;

public final class IntArrayBuffer extends PolygonBuffers
{
	public IntArrayBuffer (int type)
	{
		super (1);
		
		// Types 1 to 4 get fixed sizes, and any other type gets 20 ints.
		if (type == 1)
			this.data = new int [60];
		else if (type == 2)
			this.data = new int [299];
		else if (type == 3)
			this.data = new int [17];
		else if (type == 4)
			this.data = new int [28];
		else
			this.data = new int [20];
	}
}
