/*
 * Runnable that calls updateJoystick on the JoystickSurfaceView given at construction each time it
 * runs.
 */
package unnamed;

public final class TaskRunnable implements Runnable {
    public final JoystickSurfaceView owner;

    public TaskRunnable(JoystickSurfaceView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner != null) {
            owner.updateJoystick();
            return;
        }
        PaintHelper paintHelper = new PaintHelper();
        paintHelper.getFillAlpha();
    }
}
