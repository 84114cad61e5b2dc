package unnamed;

import android.graphics.Point;

/** The width (x) and height (y) of a decoded image, in pixels. */
public final class ImageSize extends Point {
}
