package unnamed;

/** An animation that runs until it is stopped. */
public final class AnimationClip {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
