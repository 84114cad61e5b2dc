package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ProgressBar;

import com.roworkshop.andro.rushro2.R;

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
    /** The map loading dialog (layout loading), shown while the map loads. */
    public AlertDialog loading;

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
     * the game screen on the UI thread, which closes the loading dialog.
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
        ui.runOnUiThread(this::showLoading);
        new MapLoader(map, path + ".gnd", path + ".gat", path + ".rsm", path + ".rsw", path + ".spr", loaded).run();
        // The player's own unit: the session made when the map server accepted (RankPacketHandler), on the cell it gave.
        ClientSession player = ui.session;
        player.moveTo(x, y, 0, 0);
        GameLauncher.instance.addUnit(player, false);
        GameLauncher.objects.player = player;
        ui.runOnUiThread(new LayoutLoader(shown));
        await(shown);
        // The new game screen shows the session: the profile and the icons of its status effects.
        ui.runOnUiThread(new StatusUpdater());
        ui.runOnUiThread(() -> loading.dismiss());
        // The game screen is up: the loading dialog of the map's tables closes.
        ui.runOnUiThread(ui.imageLoader::release);
        // The map is loaded (PacketBuilder's default, 125): the map server sends the player's status now that the session holds it.
        ui.enqueue(new PacketBuilder(0));
    }

    /** Shows the map loading dialog; its bar is the one that RswMap's progress moves. */
    private void showLoading() {
        View view = XmlLayout.inflate(GameLauncher.dispatcher, R.layout.loading);
        GameLauncher.dispatcher.imageLoader.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
        loading = new AlertDialog.Builder(GameLauncher.dispatcher).setTitle("Loading").setView(view).setCancelable(false).show();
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

    /** A map change on the same map server: the map (name.gat) becomes the connection entry's, and loads as update loads it. */
    public final void sendUpdate(CharacterData character, String mapName, short x, short y) {
        GameLauncher.instance.entry.mapName = mapName.endsWith(".gat") ? mapName.substring(0, mapName.length() - 4) : mapName;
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
