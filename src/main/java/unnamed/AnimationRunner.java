package unnamed;

/**
 * An animation that runs until it is stopped.
 */
public final class AnimationRunner {
    public boolean running;

    public void stop() {
        running = false;
    }
}
