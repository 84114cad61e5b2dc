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
