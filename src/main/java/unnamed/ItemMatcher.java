package unnamed;

/**
 * Holds the host that shows a download's progress text.
 */
public final class ItemMatcher {
    public BaseExecutorHost executorHost;
}
