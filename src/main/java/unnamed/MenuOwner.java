package unnamed;

/**
 * A presenter's menu and the callbacks that it hands on to when it doesn't handle a call itself.
 */
public class MenuOwner {
    public MenuNode menu;
    public Menu2 nextHandler;
}
