package unnamed;

/**
 * Subclasses supply the work in dismiss; this class holds no state.
 */
public abstract class Task2 {
	public abstract void dismiss();
}
