package unnamed;

import java.util.ArrayDeque;

/**
 * States waiting to be applied, oldest first; clear drops them.
 */
public final class StateQueue {
    public final ArrayDeque<Object> states = new ArrayDeque<>();

    public void clear() {
        states.clear();
    }
}
