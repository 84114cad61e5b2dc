package unnamed;

/** The map the player is on: its name and its ground attributes. */
public final class MapInstance {
    public String mapName;
    public GroundAttributeTable groundAttributes;
}
