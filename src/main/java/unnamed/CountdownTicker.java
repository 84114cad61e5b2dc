package unnamed;

/**
 * Posted when a state icon is tapped (ClickHandler): on its tick the game screen shows the
 * selected state's description lines again, once they are laid out.
 */
public final class CountdownTicker implements Runnable {
    public final ImageLoader2 manager;

    public CountdownTicker(ImageLoader2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.apply();
    }
}
