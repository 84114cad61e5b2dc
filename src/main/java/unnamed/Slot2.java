package unnamed;

/**
 * Mutable pair of an executor host and its slot payload.
 */
public final class Slot2<O> {
    public BaseExecutorHost host;
    public SlotPayload payload;
}
