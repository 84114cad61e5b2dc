/*
 * Base class holding a 768-entry short color array, zero-filled by the constructor.
 */
package unnamed;

public abstract class PaletteHolder2 {
	public final short[] colors;

	public PaletteHolder2() {
		this.colors = new short[768];
	}
}
