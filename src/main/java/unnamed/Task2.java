package unnamed;

/**
 * Subclasses supply the work in execute; this class holds no state.
 */
public abstract class Task2 {
	public abstract void execute();
}
