/*
 * Keeps a public step total, starting at zero, that each step call raises by one.
 */
package unnamed;

/** Counts steps. */
public final class StepCounter {
    public int steps;

    public void step() {
        steps++;
    }
}
