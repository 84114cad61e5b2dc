package unnamed;

import android.util.Log;

/** Warnings of the joystick and movement code. */
public final class HomunculusLogger {

    private HomunculusLogger() {
    }

    public static void w_(String message) {
        Log.w("AndRO", message);
    }
}
