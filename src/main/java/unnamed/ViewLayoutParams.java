package unnamed;

/**
 * Layout values of a CustomView: the resolved side and whether gone widgets still count.
 */
public final class ViewLayoutParams {
    public int direction;
    public boolean allowsGoneWidget = true;
}
