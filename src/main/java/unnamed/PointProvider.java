/*
 * Maps an integer index to a PointF; each implementer decides what the index selects.
 */
package unnamed;

import android.graphics.PointF;

public interface PointProvider {
    PointF pointAt(int i);
}
