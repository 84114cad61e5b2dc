package unnamed;

/** One item that a barter exchange asks for: the item, its type, the least refine level and how many. */
public final class ItemRequirement {
    public int id;
    public int type;
    public int minLevel;
    public int count;
}
