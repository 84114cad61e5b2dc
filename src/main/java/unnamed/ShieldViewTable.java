package unnamed;

/**
 * Sent once the crash log is dealt with: asks the server for the client checksum check
 * (CB_CLIENTCHECKSUMREQ, no fields).
 */
public final class ShieldViewTable implements Writable {
    public final Dispatcher dispatcher;

    public ShieldViewTable(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public short getType() {
        return PacketType.CB_CLIENTCHECKSUMREQ.code;
    }
}
