package unnamed;

/**
 * What RarUtils.parse measured: the codec it read with and the lengths of the header and the data.
 */
public final class ParseResult {
    public PacketCodec packet;
    public int headerLength;
    public int dataLength;
}
