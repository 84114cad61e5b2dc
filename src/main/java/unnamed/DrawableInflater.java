/*
 * Static wrappers that forward directly to the theme-aware Drawable.inflate,
 * TypedArray.getChangingConfigurations and Drawable.createFromXmlInner. These platform overloads
 * exist only from API level 21, so callers must invoke these methods only on such devices.
 */
package unnamed;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class DrawableInflater
{
    public static void inflate(final Drawable thiz, final Resources r, final XmlPullParser parser, final AttributeSet attrs, final Resources.Theme theme) throws IOException, XmlPullParserException
    {
        // Throws whatever inflate throws; nothing is caught here.
        thiz.inflate(r, parser, attrs, theme);
    }

    public static int getChangingConfigurations(final TypedArray thiz)
    {
        return thiz.getChangingConfigurations();
    }

    public static Drawable createFromXmlInner(final Resources r, final XmlPullParser parser, final AttributeSet attrs, final Resources.Theme theme) throws IOException, XmlPullParserException
    {
        return Drawable.createFromXmlInner(r, parser, attrs, theme);
    }
}
