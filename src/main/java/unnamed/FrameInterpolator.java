package unnamed;

import android.animation.TimeInterpolator;
import android.graphics.drawable.AnimationDrawable;

/**
 * Maps an animator's fraction to frame positions of an AnimationDrawable, so each frame is shown
 * for its own duration: with frames of 100 and 300 ms, frame 0 holds the first quarter of the time.
 */
public class FrameInterpolator implements TimeInterpolator {
    /** Frame durations in play order (last frame first when reversed). */
    public final int[] frameTimes;
    /** Sum of the frame durations, in ms. */
    public final int duration;

    public FrameInterpolator(AnimationDrawable drawable, boolean reversed) {
        int count = drawable.getNumberOfFrames();
        frameTimes = new int[count];
        int total = 0;
        for (int i = 0; i < count; i++) {
            frameTimes[i] = drawable.getDuration(reversed ? count - 1 - i : i);
            total += frameTimes[i];
        }
        duration = total;
    }

    /**
     * Returns frame index / frame count at the start of the frame that the elapsed time falls in,
     * plus the part of the total time already spent in that frame.
     */
    @Override
    public float getInterpolation(float input) {
        int count = frameTimes.length;
        if (count == 0 || duration == 0) {
            return input;
        }
        int remaining = (int) (input * duration + 0.5f);
        int frame = 0;
        while (frame < count && remaining >= frameTimes[frame]) {
            remaining -= frameTimes[frame];
            frame++;
        }
        float within = frame < count ? remaining / (float) duration : 0;
        return frame / (float) count + within;
    }
}
