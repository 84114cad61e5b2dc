package unnamed;

/** When something is due: schedule sets the delay in milliseconds from now. */
public final class DelayTimer {
    public long dueAt;

    public void schedule(long delayMillis) {
        this.dueAt = System.currentTimeMillis() + delayMillis;
    }
}
