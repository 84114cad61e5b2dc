package unnamed;

import java.util.ArrayList;

/** Tasks held until flushed, when each runs once in order. */
public final class FlushWorker {
    public final ArrayList<Runnable> tasks = new ArrayList<>();

    public void flush() {
        ArrayList<Runnable> run = new ArrayList<>(tasks);
        tasks.clear();
        for (Runnable task : run) {
            task.run();
        }
    }
}
