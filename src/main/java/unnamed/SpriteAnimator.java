package unnamed;

/** An animation that runs until it is stopped. */
public final class SpriteAnimator {
    public boolean running = true;

    public void stop() {
        running = false;
    }
}
