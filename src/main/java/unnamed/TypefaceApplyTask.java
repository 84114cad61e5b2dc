package unnamed;

import android.graphics.Typeface;

/**
 * A simple runnable that applies a typeface to a result callback.
 */
public final class TypefaceApplyTask implements Runnable {

	public final TypefaceResultCallback callback;

	/**
	 * Typeface instance to be applied to the callback
	 */
	public final Typeface typeface;

	public TypefaceApplyTask(TypefaceResultCallback callback, Typeface typeface) {
		this.callback = callback;
		this.typeface = typeface;
	}

	/**
	 * Passes the typeface as is, null included; only a null callback stops apply.
	 */
	@Override
	public final void run() {
		final TypefaceResultCallback callback = this.callback;
		final Typeface typeface = this.typeface;
		if (callback == null) {
			new PaintHelper().setTrimPathStart(Float.intBitsToFloat(0xFFFFFFFD));
			return;
		}
		callback.onFontReady(typeface);
	}

}
