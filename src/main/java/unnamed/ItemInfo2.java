package unnamed;

/** An item of the item table: its name identified and unidentified, and its card slot count. */
public final class ItemInfo2 {
    public String identifiedName;
    public String unidentifiedName;
    /** The card slots, shown as " [n]" after the name when above 0. */
    public int maxStack;
    /** The item's description, shown by the item description window. */
    public String description;

    public String getName(boolean identified) {
        return identified ? identifiedName : unidentifiedName;
    }
}
