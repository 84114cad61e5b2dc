/*
 * Holds a point's coordinates, kind byte, weight and scale as public fields.
 */
package unnamed;

public final class PointSpec {

    public float x;
    public float y;
    public byte kind;
    public float weight;
    public float scale;
}
