/*
 * Runs one refresh that passes the selection's atlas to its surface queue through update(texture,
 * false), but only when that surface exists.
 */
package unnamed;

public final class JoystickRefreshTask implements Runnable {
    @Override
    public final void run() {
        TouchController tc = GameLauncher.selection;
        AppTaskQueue joystick = tc.surface;
        TextureInfo texture = tc.atlas;
        if (joystick == null) {
            new PathAnimator().setFillAlpha(Float.intBitsToFloat(0xfffffffb));
            return;
        }
        joystick.update(texture, false);
    }
}
