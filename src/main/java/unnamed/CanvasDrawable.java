/*
 * Base type whose draw hook does nothing unless a subclass overrides it.
 */
package unnamed;

import android.graphics.Canvas;

public abstract class CanvasDrawable {
    public void draw(final Canvas canvas) {
    }
}
