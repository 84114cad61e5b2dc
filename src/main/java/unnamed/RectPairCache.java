/*
 * Per-thread slot for a pair of Rects; it reads null until that thread sets one.
 */
package unnamed;

import android.graphics.Rect;

import androidx.core.util.Pair;

public final class RectPairCache
{
    public static final ThreadLocal<Pair<Rect, Rect>> pool = new ThreadLocal<Pair<Rect, Rect>>();
}
