package unnamed;

/** An entry of an array (RecordPacketHandler only makes an empty array of them). */
public final class ArrayEntry {
}
