/*
 * Runnable that creates the joystick surface view, hands its renderer to the selection, and then
 * sets done[0] to mark completion.
 */
package unnamed;

public final class InitTask2 implements Runnable {
	public final boolean[] done;

	public InitTask2(boolean[] done) {
		this.done = done;
	}

	@Override
	public final void run() {
		GameLauncher.dispatcher.joystickView = new JoystickSurfaceView(GameLauncher.dispatcher);
		GameLauncher.selection.surface = GameLauncher.dispatcher.joystickView.renderer;
		done[0] = true;
	}
}
