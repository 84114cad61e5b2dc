package unnamed;

/**
 * Posted when a state icon is tapped (ClickHandler): on each tick, once a second while that state
 * stays selected, the game screen shows its description lines again with the time left.
 */
public final class CountdownTicker implements Runnable {
    public final ImageLoader2 manager;
    /** The state whose lines it counts down. */
    public final int id = ImageLoader2.selectedId;

    public CountdownTicker(ImageLoader2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (ImageLoader2.selectedId == id) {
            manager.apply();
            GameLauncher.dispatcher.post(this, 1000L);
        }
    }
}
