/*
 * The step total is raised by one in step, by any count in advance, and set back to zero by reset.
 */
package unnamed;

/**
 * Counts steps taken.
 */
public class StepTracker {
    public int steps;

    public void step() {
        steps++;
    }

    public void advance(int count) {
        // Count is not checked, so a negative count lowers the total.
        steps += count;
    }

    public void reset() {
        steps = 0;
    }
}
