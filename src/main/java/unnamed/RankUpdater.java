package unnamed;

/** The login server's acceptance: the account's session and its list of character servers. */
public final class RankUpdater {
    private RankUpdater() {
    }

    /**
     * Keeps the account id and the session key (authCode) with the server list, each server as
     * its name, host and port, then connects to the first character server listed.
     */
    public static void update(int authCode, int accountId, int userLevel, byte sex, PageEntry[] servers) {
        GameLauncher launcher = GameLauncher.instance;
        launcher.accountId = accountId;
        FrameList list = new FrameList();
        list.values = new LabeledValue[servers.length];
        for (int i = 0; i < servers.length; i++) {
            PageEntry server = servers[i];
            list.values[i] = new LabeledValue(server.values, PacketHandler7.hostOf(server.pageId), server.flags & 0xffff);
        }
        list.count = servers.length;
        list.version = authCode;
        launcher.frameList = list;
        if (servers.length > 0) {
            GameLauncher.connectChar(list.values[0]);
        }
    }
}
