package unnamed;

/**
 * Details of an error, handed to the reporters. LinearRow also asks it for a constraint solver's
 * error variables.
 */
public class ErrorInfo {
    /**
     * A new error variable of the given strength. LinearRow.addUnit weighs a variable by its type,
     * so the strength goes there. The prefix ("ep" or "em", the positive or negative side) would
     * only name it, and SolverState keeps no name.
     */
    public SolverState getVariable(int strength, String prefix) {
        SolverState variable = new SolverState(0);
        variable.type = strength;
        return variable;
    }
}
