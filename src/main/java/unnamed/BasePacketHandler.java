package unnamed;

/**
 * The incoming packet handler base under its second name; it adds the failure for a packet value
 * that the handler does not know.
 */
public abstract class BasePacketHandler extends OpcodePacket {

    /** Fails on a value this handler has no case for; it never returns. */
    public final void unhandled() {
        throw new IllegalStateException("Unhandled value in packet " + getOpcode());
    }
}
