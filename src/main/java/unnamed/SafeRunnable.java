/*
 * Runs a wrapped task and passes any Throwable it throws, with the current thread, to the
 * dispatcher's crash handler instead of letting it escape.
 */
package unnamed;

public final class SafeRunnable implements Runnable {

	public final Dispatcher dispatcher;

	public final Runnable task;

	public SafeRunnable(Dispatcher dispatcher, Runnable task) {
		this.dispatcher = dispatcher;
		this.task = task;
	}

	public final void run() {
		try {
			this.task.run();
		} catch (final Throwable crash) {
			CrashHandler crashHandler;
			Thread currentThread;
			if ((crashHandler = this.dispatcher.crashHandler) == null) {
				new StateJumpHandler().jumpToCurrentState();
				return;
			} else {
				currentThread = Thread.currentThread();
				crashHandler.handleCrash(currentThread, crash);
			}
		}

	}
}
