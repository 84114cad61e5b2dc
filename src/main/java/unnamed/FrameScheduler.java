package unnamed;

/**
 * A frame that is scheduled until it is cancelled.
 */
public final class FrameScheduler {
    public boolean scheduled;

    public void cancel() {
        scheduled = false;
    }
}
