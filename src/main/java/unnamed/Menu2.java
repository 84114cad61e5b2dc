package unnamed;

/**
 * Hears from a menu presenter: onPrepare when a submenu is about to open (true if it was
 * handled), onMenuModeChange when a menu closes.
 */
public interface Menu2 {
    boolean onPrepare(MenuNode menu);

    void onMenuModeChange(MenuNode menu, boolean allMenusAreClosing);
}
