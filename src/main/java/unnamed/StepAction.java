package unnamed;

/**
 * An action that counts its steps, as StepTracker does.
 */
public final class StepAction extends StepTracker {
}
