package unnamed;

/**
 * The menu tied to a screen.
 */
public class ScreenMenu {
}
