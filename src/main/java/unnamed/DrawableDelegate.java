package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import org.xmlpull.v1.XmlPullParser;

/**
 * Inflates one kind of drawable element from XML; null when it cannot.
 */
public interface DrawableDelegate {
    Drawable inflate(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme);
}
