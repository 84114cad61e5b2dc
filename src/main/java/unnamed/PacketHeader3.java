package unnamed;

/** The three header values that a DeflateSession hands to its script. */
public final class PacketHeader3 {
    public short first, second, third;
}
