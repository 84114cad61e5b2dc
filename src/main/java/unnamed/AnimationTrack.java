package unnamed;

/** An animation that runs until it is stopped. */
public final class AnimationTrack {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
