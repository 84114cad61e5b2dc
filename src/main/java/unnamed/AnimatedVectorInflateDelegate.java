/*
 * Inflates an <animated-vector> element at the parser's current position into an
 * AnimatedVectorDrawableCompat, using the context's resources and the given theme. Any exception
 * during parsing is logged and turned into a null result instead of propagating.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import org.xmlpull.v1.XmlPullParser;

public final class AnimatedVectorInflateDelegate implements DrawableDelegate {

	@Override
	public final Drawable inflate(Context context, XmlPullParser xmlPullParser,
							AttributeSet attributeSet, Resources.Theme theme) {
		try {
			final Resources res = context.getResources();
			return AnimatedVectorDrawableCompat.createFromXmlInner(context, res, xmlPullParser, attributeSet, theme);
		} catch (final Exception e) {
			Log.e("AvdcInflateDelegate", "Exception while inflating <animated-vector>", e);
			// Null is the only sign of failure the caller gets, because the exception is only
			// logged.
			return null;
		}
	}
}
