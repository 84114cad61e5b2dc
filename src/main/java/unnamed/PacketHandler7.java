package unnamed;

import java.nio.ByteBuffer;

/** The character server's hand-over to the map server for the chosen character. */
public final class PacketHandler7 {
    private PacketHandler7() {
    }

    /**
     * Records the map server (address, port and first map, the ".gat" dropped) in the connection
     * entry, the same fields a map-server change sets, and connects there.
     */
    public static void handleAuth(int charId, byte[] mapName, int address, short port) {
        String map = StringTable.readString(ByteBuffer.wrap(mapName), mapName.length, 1);
        if (map.endsWith(".gat")) {
            map = map.substring(0, map.length() - ".gat".length());
        }
        GameLauncher.instance.mapPort = charId;
        NamedEntry entry = GameLauncher.instance.entry;
        entry.name = hostOf(address);
        entry.mapName = map;
        entry.mapPort = port;
        GameLauncher.connectMap();
    }

    /** An IPv4 address as the packets carry it, lowest byte first, in dotted form. */
    public static String hostOf(int address) {
        return (address & 0xff) + "." + (address >> 8 & 0xff) + "." + (address >> 16 & 0xff) + "." + (address >>> 24);
    }
}
