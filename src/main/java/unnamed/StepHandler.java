package unnamed;

/**
 * Counts steps; step moves the count by an amount.
 */
public final class StepHandler {
    public int steps;

    public void step(int count) {
        steps += count;
    }
}
