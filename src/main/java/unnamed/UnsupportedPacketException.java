package unnamed;

/**
 * Unchecked error naming a packet and its code in hex; a negative short code is sign-extended, so
 * -2 shows as 0xfffffffe.
 */
public final class UnsupportedPacketException extends RuntimeException {
    public UnsupportedPacketException(PacketCodec packet) {
        super("Unsupported packet " + packet + " (0x" + Integer.toHexString(packet.getCode()) + ") received");
    }
}
