package unnamed;

/**
 * The key of an item in the shop catalogue; GameConstants.isLocked tells from it whether the
 * amount must be typed.
 */
public class CatalogKey {
}
