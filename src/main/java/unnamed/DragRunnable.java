package unnamed;

/** The next step of a drag on the game surface; the surface schedules it again while dragging. */
public final class DragRunnable implements Runnable {
    public final JoystickSurfaceView view;

    public DragRunnable(JoystickSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.beginDrag();
    }
}
