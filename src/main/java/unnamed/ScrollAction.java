package unnamed;

/**
 * Arguments of the accessibility actions that move by an HTML element (1024 and 2048); it
 * carries none of its own.
 */
public class ScrollAction extends AbstractBase {
}
