package unnamed;

/**
 * Plain data for one server listing; nothing here checks the values.
 */
public final class ServerEntry {
	public String name;
	public String summary;
	public int ping;
	public int players;
	public int maxPlayers;
	public int port;
	public String address;
	public int version;
}
