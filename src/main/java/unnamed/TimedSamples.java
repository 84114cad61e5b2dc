package unnamed;

/** One track that the server sent: its name and its items. */
public final class TimedSamples {
    public String name;
    public ItemSlot[] items;
}
