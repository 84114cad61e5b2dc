package unnamed;

/**
 * The client's quest settings: questConfig.scriptPath names the Lua file that defines the quests'
 * display texts, or is null to read data\questid2display.txt instead.
 */
public final class ClientMain {
    public static final ClientMain questConfig = new ClientMain();

    public String scriptPath;
}
