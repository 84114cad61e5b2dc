package unnamed;

public class PolygonBuffers {

	public int[] xs;
	public int[] ys;
	public int count;
	public Object storage;
	/** The source image's depth, set by ImageDecoder. */
	public int bitsPerPixel;

	/**
	 * Only type 1 allocates 16-slot coordinate arrays and an int[2] storage. Every other type
	 * leaves xs and ys null and stores an IntPoint.
	 */
	public PolygonBuffers(int type) {
		if (type != 1) {
			storage = new IntPoint();
			return;
		}
		xs = new int[16];
		ys = new int[16];
		storage = new int[2];
	}
	
}
