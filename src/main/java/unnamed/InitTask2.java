package unnamed;

public final class InitTask2 implements Runnable {
	public final boolean[] done;

	public InitTask2(boolean[] done) {
		this.done = done;
	}

	@Override
	public final void run() {
		// Sets done[0] only after the view and surface are assigned.
		GameLauncher.context.joystickView = new JoystickSurfaceView(GameLauncher.context);
		GameLauncher.scene.surface = GameLauncher.context.joystickView.surface;
		done[0] = true;
	}
}
