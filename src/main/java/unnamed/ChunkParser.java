package unnamed;

/**
 * Base of the sessions that feed data chunks through a script, each chunk with one of three
 * counters. Its static parse keeps the storage's plain item lists.
 */
public abstract class ChunkParser {
    public final PacketHeader3 header;
    public final WarmupCounter counterA, counterB, counterC;

    public ChunkParser(PacketHeader3 header) {
        this.header = header;
        counterA = new WarmupCounter(this, 0);
        counterB = new WarmupCounter(this, 0);
        counterC = new WarmupCounter(this, 0);
    }

    /** Feeds length bytes of data from offset, counted with counters. */
    public abstract void feed(byte[] data, int offset, int length, WarmupCounter counters);

    /** Keeps the storage's items under their index less 1 and shows the storage again. */
    public static void parse(GearProto[] items) {
        for (GearProto item : items) {
            PacketHandler5.keep(item.gid, new Gear(item));
        }
        PacketHandler5.showStorage();
    }
}
