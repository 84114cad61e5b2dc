package unnamed;

import java.util.ArrayList;

/** Callbacks waiting for one thing; flush runs them in order and empties the list. */
public final class CallbackList extends ArrayList<Runnable> {
    public void flush() {
        ArrayList<Runnable> pending = new ArrayList<>(this);
        clear();
        for (Runnable callback : pending) {
            callback.run();
        }
    }
}
