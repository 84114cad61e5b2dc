/*
 * Plain record of a server's name, summary, address, port, player counts, ping and other integer
 * attributes.
 */
package unnamed;

public final class ServerEntry {
	public String name;
	public String summary;
	public int ping;
	public int players;
	public int maxPlayers;
	public int port;
	public String address;
	public int version;
	public int iconId;
	public int level;
	public int channel;
	public int x;
	public int y;
	public int height;
}
