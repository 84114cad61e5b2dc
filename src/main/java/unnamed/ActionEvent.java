package unnamed;

import java.util.EventObject;

/**
 * Keeps only the source object, which getSource returns.
 */
public final class ActionEvent extends EventObject {
	
	/** Creates a new instance of ActionEvent */
	public ActionEvent(Object source) {
		super(source);
	}

	// id and text are not stored
	public ActionEvent(Object source, int id, String text) {
		super(source);
	}
}
