package unnamed;

/** Counts uses until reset. */
public final class PacketPool {
    public int count;

    public void reset() {
        count = 0;
    }
}
