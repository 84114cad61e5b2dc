package unnamed;

/**
 * Mutable pair of a result contract and the callback that gets its parsed results.
 */
public final class Slot2<O> {
    public BaseExecutorHost contract;
    public ResultCallback callback;
}
