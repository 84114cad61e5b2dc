/*
 * Builds a LayoutLoader2 over the shared dispatcher and hands it to the game's shared task queue
 * to run.
 */
package unnamed;

import java.util.HashMap;

public final class DataRefreshTask implements Runnable {
    @Override
    public final void run() {
        Dispatcher dispatcher = GameLauncher.dispatcher;
        HashMap<Integer, XmlLayout> cache = XmlLayout.instances;
        TaskQueueThread taskQueueThread = GameLauncher.taskQueue;
        LayoutLoader2 loader = new LayoutLoader2(dispatcher);
        taskQueueThread.post(loader);
    }
}
