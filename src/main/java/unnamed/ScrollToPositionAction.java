package unnamed;

/**
 * Arguments of the scroll-to-position accessibility action; it carries none of its own.
 */
public final class ScrollToPositionAction extends AbstractBase {
}
