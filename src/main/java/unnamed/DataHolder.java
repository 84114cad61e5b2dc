/*
 * Holds one Settings reference and implements the EmptyMarker interface.
 */
package unnamed;

public final class DataHolder implements EmptyMarker
{

	public Settings settings;

}
