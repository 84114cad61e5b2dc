package unnamed;

/**
 * The login packet of a server that the list marks useHandshake: the client version, the account
 * name and password (24 bytes each) and the client edition. The id is this build's own, shared
 * with the stand-in server.
 */
public final class HandshakePacket extends AbstractShortHolder {

    public static final short HANDSHAKE_LOGIN = 0x1401;

    public HandshakePacket(String user, String password, int version, byte edition) {
        value = HANDSHAKE_LOGIN;
        buffer.putInt(version);
        buffer.put(DigestHolder.encode(user, 2, 24));
        buffer.put(DigestHolder.encode(password, 2, 24));
        buffer.put(edition);
    }
}
