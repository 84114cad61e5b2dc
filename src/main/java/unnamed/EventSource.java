/*
 * Abstract base that starts with an empty copy-on-write listener list and closed set to false,
 * leaving dispatch to subclasses.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class EventSource {

	public CopyOnWriteArrayList<Object> listeners;

	public boolean closed;

	public EventSource() {
		listeners = new CopyOnWriteArrayList<>();
		closed = false;
	}

	public abstract void dispatch();

}
