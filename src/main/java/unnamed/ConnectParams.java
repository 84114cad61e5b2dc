package unnamed;

/**
 * The first packet on a map server: the account, the value and login version that the character
 * server handed on, and the character's slot, as four ints. The dispatcher keeps it as the
 * parameters of the map connection. The id is this build's own, shared with the stand-in server.
 */
public final class ConnectParams extends AbstractShortHolder {

    public static final short MAP_LOGIN = 0x1400;

    /** The value that the character server handed on for the map (GameLauncher.mapPort). */
    public final int mapCode;

    public ConnectParams(int accountId, int mapPort, int version, int slot) {
        value = MAP_LOGIN;
        mapCode = mapPort;
        buffer.putInt(accountId);
        buffer.putInt(mapPort);
        buffer.putInt(version);
        buffer.putInt(slot);
    }
}
