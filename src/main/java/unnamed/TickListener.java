/*
 * Listener contract: implementers receive onTick with a long tick and int time.
 */
package unnamed;

import java.util.EventListener;

public interface TickListener extends EventListener {
	public void onTick(long tick, int time);
}
