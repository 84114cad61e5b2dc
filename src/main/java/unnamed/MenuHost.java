package unnamed;

/**
 * What holds an overflow menu: the menu, how many items its popup lists, and the popup while it
 * is shown.
 */
public class MenuHost {
    public MenuNode menu;
    public int overflowLimit;
    public OverflowMenuPopup popup;
}
