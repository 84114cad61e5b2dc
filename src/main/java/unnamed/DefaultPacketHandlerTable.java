package unnamed;

/**
 * The handler table of a server whose packets go as they are. The address and port are the
 * server's, as its entry in the server list gives them.
 */
public final class DefaultPacketHandlerTable extends PacketHandlerTable {

    public final String address;
    public final int port;

    public DefaultPacketHandlerTable(String address, int port) {
        this.address = address;
        this.port = port;
    }
}
