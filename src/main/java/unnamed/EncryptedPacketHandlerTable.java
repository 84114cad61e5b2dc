package unnamed;

import com.roworkshop.ro.natives;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The handler table of a server whose packets pass through the native packet library: received
 * bytes are handed to it before they are split into packets.
 */
public final class EncryptedPacketHandlerTable extends PacketHandlerTable {

    public final int tunnelPort;
    public final ServerType type;

    public EncryptedPacketHandlerTable(int tunnelPort, ServerType type) {
        this.tunnelPort = tunnelPort;
        this.type = type;
    }

    @Override
    public ByteBuffer receive(byte[] data, int length) {
        return natives.procpacketrecv(data, length, null, null, 0).order(ByteOrder.LITTLE_ENDIAN);
    }
}
