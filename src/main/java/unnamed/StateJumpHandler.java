package unnamed;

/**
 * Jumps a state to its current value at once, without animating; counts the jumps.
 */
public final class StateJumpHandler {
    public int jumps;

    public void jumpToCurrentState() {
        jumps++;
    }
}
