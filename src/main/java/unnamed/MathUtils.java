package unnamed;

import android.view.View;

/**
 * Scrolls a view by itself while the touch rests near its edge: FlingRunnable runs one frame at
 * a time while running is set, at the speed that the timer gives. clamp keeps a value within
 * bounds.
 */
public abstract class MathUtils {
    public final View view;
    public final AnimationTimer timer = new AnimationTimer();
    public boolean running;
    /** Set when a scroll starts, so the first frame sets the timer up. */
    public boolean needsInit;
    /** Set when a scroll starts, so the view drops the touch it was tracking. */
    public boolean needsCancel;

    public MathUtils(View view) {
        this.view = view;
    }

    public static float clamp(float value, float min, float max) {
        return value > max ? max : (value < min ? min : value);
    }

    /** Whether the view can still scroll the way the timer moves it. */
    public abstract boolean hasMore();
}
