/*
 * Pauses the main activity holder taken from GameLauncher, then sends a new RouteRequest through
 * the global dispatcher.
 */
package unnamed;

import android.app.Activity;

public final class PauseTask implements Runnable {
    @Override
    public final void run() {
        MainActivityHolder mainActivity = GameLauncher.mainHolder;
        if(mainActivity == null) {
            Activity dummyActivity = new Activity();
            new ActivityCallbacks3().onActivityPrePaused(dummyActivity);
        } else {
            // Pausing comes first, so the route request is dispatched only when a main holder
            // exists and has already been paused.
            mainActivity.pause();
            Dispatcher dispatcher = GameLauncher.dispatcher;
            RouteRequest routeRequest = new RouteRequest();
            if(dispatcher == null) {
                new ErrorReporter2().logFailure();
            } else {
                dispatcher.dispatch(routeRequest);
            }
        }
        return;
    }
}
