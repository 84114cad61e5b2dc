package unnamed;

/**
 * What the app keeps beside the launcher activity: the worker that hotkey icons and the map
 * loader use, and the first map packet.
 */
public final class App {
    public static final LuaChunkRunner chunkRunner = new LuaChunkRunner("chunks");
    /** The map packet that MapLoader reads first. */
    public static Object mapPacket;

    /** Binds the login screen to the login layout that was just set as the content. */
    public static void refreshView() {
        new LoginScreen();
    }
}
