package unnamed;

/**
 * A menu as the presenter callbacks see it: whether it is open, whether its overflow is, and the
 * menu that it belongs to (null for a root menu).
 */
public class MenuNode {
    public MenuNode parentMenu;
    public boolean menuOpen;
    public boolean overflowOpen;

    public MenuNode getParentMenu() {
        return parentMenu;
    }

    public void setMenuOpen(boolean open) {
        this.menuOpen = open;
    }

    public void setOverflowOpen(boolean open) {
        this.overflowOpen = open;
    }

    /** Closes the menu; when all menus are closing, the one it belongs to closes too. */
    public void close(boolean allMenusAreClosing) {
        menuOpen = false;
        if (allMenusAreClosing && parentMenu != null) {
            parentMenu.close(true);
        }
    }
}
