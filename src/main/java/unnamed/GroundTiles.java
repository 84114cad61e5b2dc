package unnamed;

/** The tile table of a ground (GND) file: tileCount tiles that the cells' faces point at. */
public final class GroundTiles {
    public int tileCount;
    public SlotItem[] slots;
}
