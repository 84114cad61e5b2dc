package unnamed;

import android.os.SystemClock;

/**
 * Keeps one deadline: schedule sets it the given number of milliseconds from now.
 */
public class TimeoutScheduler {
    /** In SystemClock.uptimeMillis time; 0 while nothing is scheduled. */
    public long deadline;

    public void schedule(long delayMillis) {
        deadline = SystemClock.uptimeMillis() + delayMillis;
    }
}
