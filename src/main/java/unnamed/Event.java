package unnamed;

/**
 * What the nodes of a laid-out tree hand on to each other in handleEvent. The solver's rows also
 * read their variables from it, by id.
 */
public class Event {
    /** The solver's variables (a SolverState[]), indexed by their id; null until a solver sets it. */
    public Object[] items;
}
