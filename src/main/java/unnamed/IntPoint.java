/*
 * Point subclass with constructors that copy another Point or take x and y.
 */
package unnamed;

import android.graphics.Point;

public final class IntPoint extends Point {
	public IntPoint(Point p) {
		set(p.x, p.y);
	}
	public IntPoint() {
	}
	public IntPoint(int x, int y) {
		set(x, y);
	}
}
