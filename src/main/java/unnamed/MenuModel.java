package unnamed;

/**
 * A submenu: a menu opened from the item that owns it.
 */
public class MenuModel extends MenuNode {
    public MenuItem2 owner;
}
