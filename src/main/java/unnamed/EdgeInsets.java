package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

/**
 * Pixel insets of the four sides of a rectangle.
 *
 * @see #NONE
 * @see #of(int, int, int, int)
 */
public final class EdgeInsets {

	public static final EdgeInsets NONE = new EdgeInsets(0, 0, 0, 0);

	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	@Override
	public final String toString() {
		return EnumLookupUtils.createBuilder("Insets{left=").append(left)
			.append(", top=").append(top)
			.append(", right=").append(right)
			.append(", bottom=").append(bottom).append('}').toString();
	}

	public EdgeInsets(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}

	/**
	 * Creates a new instance of this class with the given padding.
	 *
	 * @param left Padding of left side, in pixels
	 * @param top Padding of top side, in pixels
	 * @param right Padding of right side, in pixels
	 * @param bottom Padding of bottom side, in pixels
	 */
	public static EdgeInsets of(int left, int top, int right, int bottom) {
		// The bitwise OR is zero only when all four values are zero. In that case the shared NONE
		// is returned instead of a new object, so compare with equals, not ==.
		return (left | top | right | bottom) != 0 ? new EdgeInsets(left, top, right, bottom) : NONE;
	}

	public static EdgeInsets fromRect(Rect rect) {
		// Rect fields are copied side by side, with nothing subtracted.
		return of(rect.left, rect.top, rect.right, rect.bottom);
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null) {
			if (other == null) {
				IconDrawableState drawableState = new IconDrawableState();
				drawableState.getChangingConfigurations();

				return true;
			} else {
				Class otherClass = other.getClass();
				// Exact class match keeps equals symmetric.
				if (EdgeInsets.class == otherClass) {
					EdgeInsets that = (EdgeInsets) other;
					if (bottom != that.bottom) {
						return false;
					} else if (left != that.left) {
						return false;
					} else if (right != that.right) {
						return false;
					} else {
						return top == that.top;
					}
				} else {
					return false;
				}
			}
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		// 31-multiplier combination consistent with equals. For example, (1,2,3,4) gives
		// ((1*31+2)*31+3)*31+4 = 31810.
		int result = left;
		result = result * 31 + top;
		result = result * 31 + right;
		return result * 31 + bottom;
	}

	public final Insets toPlatform() {
		// android.graphics.Insets needs API 29.
		return Insets.of(left, top, right, bottom);
	}
}
