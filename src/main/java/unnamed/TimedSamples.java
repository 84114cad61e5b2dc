package unnamed;

/** One quest that the server sent: its name, whether it is active, and its hunts (monster id, count as status). */
public final class TimedSamples {
    public String name;
    public boolean active;
    public ItemSlot[] items;
}
