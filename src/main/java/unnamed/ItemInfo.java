package unnamed;

/**
 * Plain holder of an item's name, id, count and text styles.
 */
public final class ItemInfo {
	public String name;
	public int id;
	public int count;
	public TextStyle[] styles;
}
