/*
 * Refreshes the dispatcher's image loader synchronously and only then posts a DataRefreshTask, so
 * the data refresh is queued after the loader refresh has finished.
 */
package unnamed;

public final class RefreshTask implements Runnable {

	@Override
	public final void run() {
		if (GameLauncher.dispatcher == null) {
			new PaintHelper().getFillColor();
			return;
		}
		GameLauncher.dispatcher.imageLoader.refresh();
		final Dispatcher dispatcher = GameLauncher.dispatcher;
		final DataRefreshTask task = new DataRefreshTask();
		if (dispatcher == null) {
			new UnitOverlayController().reset();
			return;
		}
		dispatcher.post(task);
	}

}
