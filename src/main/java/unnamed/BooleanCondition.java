package unnamed;

/**
 * Simple boolean predicate.
 */
public interface BooleanCondition {
    /**
     * Implementations report whether the condition holds at the time of the call.
     */
    boolean check();
}
