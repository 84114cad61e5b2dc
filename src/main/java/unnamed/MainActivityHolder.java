package unnamed;

/**
 * The map worker: a task thread that keeps the map the player is sent to, with the character and
 * the cell, and can be paused, dropping the tasks that wait.
 */
public final class MainActivityHolder extends TaskQueueThread {
    public CharacterData character;
    public String mapName;
    public short x;
    public short y;
    public boolean paused;

    public MainActivityHolder() {
        super("map");
    }

    /** Keeps the map and the cell that the character is sent to. */
    public final void update(CharacterData character, String mapName, short x, short y) {
        this.character = character;
        this.mapName = mapName;
        this.x = x;
        this.y = y;
        this.paused = false;
        post(this::load);
    }

    /**
     * Loads the map that the connection entry names, step by step, each waiting for its flag: the
     * new selection and object tables, the game view, the map itself and the player's unit, then
     * the game screen on the UI thread.
     */
    final void load() {
        Dispatcher ui = GameLauncher.dispatcher;
        String map = GameLauncher.instance.entry.mapName;
        String path = "data\\" + map;
        boolean[] selected = new boolean[1], viewMade = new boolean[1], loaded = new boolean[1], shown = new boolean[1];
        // The new selection and object tables replace the old ones on the UI thread, between two
        // frames, which read them there.
        ui.runOnUiThread(new InitTask(selected));
        await(selected);
        ui.runOnUiThread(new InitTask2(viewMade));
        await(viewMade);
        new MapLoader(map, path + ".gnd", path + ".gat", path + ".rsm", path + ".rsw", path + ".spr", loaded).run();
        // The player's own unit on the cell the map server gave: the session the screens and packets read.
        ClientSession player = new ClientSession(character, character.id, x, y);
        ui.session = player;
        GameLauncher.instance.addUnit(player, false);
        GameLauncher.objects.player = player;
        ui.runOnUiThread(new LayoutLoader(shown));
        await(shown);
    }

    /** Waits, a tenth of a second at a time, until the step sets its flag. */
    private static void await(boolean[] flag) {
        while (!flag[0]) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public final void sendUpdate(CharacterData character, String mapName, short x, short y) {
        update(character, mapName, x, y);
    }

    /** Drops the tasks that wait and marks the worker paused until the next update. */
    public final void pause() {
        paused = true;
        synchronized (queue) {
            queue.clear();
        }
    }
}
