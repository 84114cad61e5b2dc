/*
 * Holds either a typeface with result code 0, or a null typeface with the given code.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceResult {

	public final int resultCode;
	public final Typeface typeface;

	public TypefaceResult(Typeface typeface) {
		this.typeface = typeface;
		this.resultCode = 0;
	}

	public TypefaceResult(int resultCode) {
		this.typeface = null;
		this.resultCode = resultCode;
	}

}
