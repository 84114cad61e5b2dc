/*
 * When run, asks the held joystick view to update itself; a null joystick makes it return without
 * updating.
 */
package unnamed;

import org.keplerproject.luajava.CPtr;

public final class TargetRunnable implements Runnable {
    public final JoystickSurfaceView joystick;

    public TargetRunnable(JoystickSurfaceView joystick) {
        this.joystick = joystick;
    }

    @Override
    public final void run() {
        // refresh the target
        JoystickSurfaceView joystick = this.joystick;
        if (joystick == null) {
            new CPtr().getPeer();
            return;
        }

        joystick.updateJoystick();
    }

}
