package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

/**
 * Any exception during inflation is logged under this tag and turned into a null drawable rather
 * than propagated.
 */
public final class AnimatedVectorInflateDelegate implements InflateDelegate {

	@Override
	public final Drawable inflate(Context context, XmlPullParser xmlPullParser,
							AttributeSet attributeSet, Resources.Theme theme) {
		try {
			final Resources res = context.getResources();
			final VectorAnimationDrawable avdc = new VectorAnimationDrawable(context);
			avdc.inflate(res, xmlPullParser, attributeSet, theme);
			return avdc;
		} catch (final Exception e) {
			Log.e("AvdcInflateDelegate", "Exception while inflating <animated-vector>", e);
			return null;
		}
	}
}
