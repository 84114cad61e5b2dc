package unnamed;

import android.app.Activity;
import android.os.Bundle;

/*
 * runs the dispatcher. a LuaLoadException message goes to the error logger,
 * any other throwable goes to the game's crash handler; the output queue is
 * flushed in both cases.
*/

public final class TaskRunner2 implements Runnable {

   // the dispatcher this runner drives
   public final ActionDispatcher2 dispatcher;

   public TaskRunner2(ActionDispatcher2 parent) {
      this.dispatcher = parent;
   }

   @Override
   public final void run() {

      try {
      	dispatcher.dispatch();
      } catch (LuaLoadException loadError) {
	       if (loadError == (LuaLoadException)null) {
		       ActivityCallbacks3 callbacks = new ActivityCallbacks3();
		       Bundle bag = new Bundle();
		       callbacks.onActivityCreated(new Activity(), bag);
		       return;
	       } else {
		       // A load error without a message is logged by its description.
		       if (loadError.getMessage() == null) {
		       	ErrorLogger.log(loadError.toString());
		       } else {
			       if (loadError == (LuaLoadException)null) {
				       ActivityCallbacks3 callbacks = new ActivityCallbacks3();
				       Bundle bag = new Bundle();
				       callbacks.onActivitySaveInstanceState(new Activity(), bag);
				       return;
			       }
			       ErrorLogger.log(loadError.getMessage());
		       }
	       }
          // After a load error the output queue is flushed, and run returns normally without the
          // crash handler.
          OutputQueue queue = dispatcher.outputQueue;
          if (queue == null) {
             new StepCounter().step();
             return;
          }
          queue.flush();
      } catch (Throwable error) {
         // Queued output is flushed before the throwable is handed to the crash handler.
         OutputQueue queue = dispatcher.outputQueue;
         if (queue == null) {
            new SignalFlag().raise();
            return;
         }
         queue.flush();
         CrashHandler crashHandler = GameLauncher.dispatcher.crashHandler;
         Thread thread = Thread.currentThread();
         if (crashHandler == null) {
            new ToggleSwitch().set(true);
            return;
         }
         // The current thread is passed along with the error.
         crashHandler.handleCrash(thread, error);
      }

   }

}
