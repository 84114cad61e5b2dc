package unnamed;

/**
 * Schedules a deadline a delay from now, as TimeoutScheduler does.
 */
public final class DelayScheduler extends TimeoutScheduler {
}
