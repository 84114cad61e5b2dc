package unnamed;

import java.util.HashSet;

/**
 * One server of the server list: where its login server is, how to talk to it and what the
 * client shows of it. The list's parser fills the fields. name and serverName hold the same
 * display name; userName and username the same account name.
 */
public final class LoginSession {

    public String name;
    public String serverName;
    public ServerType type;
    /** 3 always uses the plain handler table, 2 the encrypted one. */
    public int serverKind;
    public ClientRegion[] regions = new ClientRegion[0];
    public int localeId;
    public boolean decodeCharset;

    /** The login server. */
    public String host;
    public int loginPort;
    /** When set, the character and map servers are reached on host too. */
    public boolean hasHost;
    public String address;
    public int port;
    public int tunnelPort;
    public boolean autoConnect;
    public boolean useHandshake;
    public boolean useIntIds;

    public int majorVersion;
    public byte minorVersion;
    public int versionCode;
    /** Lowest app version code that the server accepts. */
    public int requiredVersion;
    public int variant;
    /** The server sends the newer packet layouts (InfoPacket: an int where the older one has a byte). */
    public boolean newFormat;

    public String userName;
    public String username;
    public int userId;
    public String token;
    public boolean offline;
    /** The line the server list shows under the server's name. */
    public String status;
    /** Delay the server list adds to the measured ping, in milliseconds. */
    public int latency;

    /** Account ids that the server marks as active game masters. */
    public final HashSet<Integer> activeIds = new HashSet<>();

    /** Whether the account is one of the server's active game masters. */
    public boolean isActive(int accountId) {
        return activeIds.contains(accountId);
    }
}
