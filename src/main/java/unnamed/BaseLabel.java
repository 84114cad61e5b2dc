package unnamed;

import android.graphics.Typeface;

/**
 * A text label that follows a unit on the map: its owner, font, offset from the unit and text
 * size. The renderer copies its transform and its colour values each frame.
 */
public class BaseLabel extends Sprite {
    public final UnitOverlayController owner;
    public final Typeface font;
    public final IntPair offset;
    public int textSize;
    /** Red, green, blue and alpha of the text. */
    public float[] values = {1.0f, 1.0f, 1.0f, 1.0f};

    public BaseLabel(UnitOverlayController owner, Typeface font, IntPair offset) {
        this.owner = owner;
        this.font = font;
        this.offset = offset;
    }

    public final void setTextSize(int size) {
        this.textSize = size;
    }

    public final Matrix4 getTransform() {
        return matrix;
    }
}
