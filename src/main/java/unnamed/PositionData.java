package unnamed;

/** Holds a position and a size. */
public final class PositionData
{
    public int x;
    public int y;
    public int z;

    public short width;
    public short height;
}
