package unnamed;

import java.nio.ByteBuffer;

/**
 * Base of the handlers for incoming packets: the handler table hands each packet's body to
 * {@link #handle}.
 *
 * <p>The handlers name that method handle, decode, read, parse, handlePacket, process, onPacket or
 * readBody; each of those names hands on to the next one, so a handler that overrides any one of
 * them is reached through handle.
 */
public abstract class OpcodePacket implements Packet {

    /**
     * The opcode of the packet last handled, also the id that send writes. Handlers record it
     * under one of these four names.
     */
    public short opcode;
    public short packetId;
    public short currentOpcode;
    public short lastOpcode;

    @Override
    public short getOpcode() {
        if (opcode != 0) {
            return opcode;
        }
        if (packetId != 0) {
            return packetId;
        }
        return currentOpcode != 0 ? currentOpcode : lastOpcode;
    }

    /** Sends this packet on the game connection: its opcode, with an empty body. */
    public void send() {
        GameLauncher.actionDispatcher.dispatch(this);
    }

    /** Handles the body of an incoming packet of this opcode. */
    public void handle(ByteBuffer buffer, int length, boolean skip, int flags) {
        decode(buffer, length, skip, flags);
    }

    public void decode(ByteBuffer buffer, int length, boolean skip, int flags) {
        read(buffer, length, skip, flags);
    }

    @Override
    public void read(ByteBuffer buffer, int length, boolean skip, int flags) {
        parse(buffer, length, skip, flags);
    }

    public void parse(ByteBuffer buffer, int length, boolean skip, int flags) {
        handlePacket(buffer, length, skip, flags);
    }

    public void handlePacket(ByteBuffer buffer, int length, boolean skip, int flags) {
        process(buffer, length, skip, flags);
    }

    public void process(ByteBuffer buffer, int length, boolean skip, int flags) {
        onPacket(buffer, length, skip, flags);
    }

    public void onPacket(ByteBuffer buffer, int length, boolean skip, int flags) {
        readBody(buffer, length, skip, flags);
    }

    public void readBody(ByteBuffer buffer, int length, boolean skip, int flags) {
    }
}
