package unnamed;

/**
 * The hook that IntSeedPacket calls before each of its fields and once after the last. The code
 * gives it no work beyond marking those points, so the fields go out as the packet writes them.
 */
public final class FieldEncoder {
    public final void writeField(ByteSink2 packet, int index) {
    }

    public final void finish(ByteSink2 packet) {
    }
}
