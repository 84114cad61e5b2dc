/*
 * Builds outgoing packet 114 carrying vendor id, product id, sub-protocol version, a checksum and
 * a client type, written as four ints and one byte. The login session's server type changes how
 * the product id and checksum are derived; for other types the checksum is the low 32 bits of the
 * current time.
 */
package unnamed;

public final class IntSeedPacket extends ByteSink2 {
    @Override
    public final short getId() {
        return 114;
    }

    public IntSeedPacket() {
        super(false, 100);
    }

    public IntSeedPacket(int vendorID, int productID, int subProtocolVersion, byte clientType) {
        this();
        int checksum = (int) System.currentTimeMillis();

        if (GameLauncher.loginSession.type == ServerType.MOTR) {
            // Uses the original productID, so it must run before the XOR below. For example,
            // version 1 and product 1 give (64 ^ 4096) ^ (0 ^ 16) = 4176, so the checksum is
            // -4176; vendor 3 then turns the product into 2.
            checksum = -((subProtocolVersion << 6 ^ productID << 12) ^ (subProtocolVersion >> 15 ^ productID << 4));
            productID ^= vendorID;
        } else if (GameLauncher.loginSession.type == ServerType.FreeRO) productID = -productID;

        // writeField is called with index 0 to 4 before each field is written, and finish is
        // called after the last field.
        GameLauncher.dispatcher.encoder.writeField(this, 0);
        buffer.putInt(vendorID);
        GameLauncher.dispatcher.encoder.writeField(this, 1);
        buffer.putInt(productID);
        GameLauncher.dispatcher.encoder.writeField(this, 2);
        buffer.putInt(subProtocolVersion);
        GameLauncher.dispatcher.encoder.writeField(this, 3);
        buffer.putInt(checksum);
        GameLauncher.dispatcher.encoder.writeField(this, 4);
        buffer.put(clientType);
        GameLauncher.dispatcher.encoder.finish(this);
    }
}
