/*
 * Startup step run as a Runnable: it resets the shared touch controller and object table in
 * GameLauncher, then posts an InitCallback holding this task to the dispatcher.
 */
package unnamed;

import java.util.Objects;

import org.keplerproject.luajava.CPtr;

public final class InitTask implements Runnable {
    /**
     * Array passed in by the constructor and reachable from InitCallback through this task.
     */
    public final boolean[] book;
    
    @Override
    public final void run() {
        Objects.requireNonNull(GameLauncher.dispatcher);
        GameLauncher.selection = new TouchController();
        GameLauncher.objects = new ObjectTable();
        final Dispatcher dispatcher = GameLauncher.dispatcher;
        final InitCallback initCallback = new InitCallback(this);
        if (dispatcher != null) {
            dispatcher.post(initCallback);
        }
        else {
            final CPtr cPtr = new CPtr();
            cPtr.getPeer();
        }
    }
    
    public InitTask(final boolean[] book) {
        super();
        this.book = book;
    }
}
