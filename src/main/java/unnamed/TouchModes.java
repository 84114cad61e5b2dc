package unnamed;

/**
 * Index of a JoystickSurfaceView input mode (1 idle, 2 two fingers, 3 drag, 4 joystick) counted
 * from idle at 0.
 */
public final class TouchModes {
    private TouchModes() {
    }

    /** Idle gives 0 and the joystick 3; mode 0, ignored input, gives -1. */
    public static int indexOf(int mode) {
        return mode - 1;
    }
}
