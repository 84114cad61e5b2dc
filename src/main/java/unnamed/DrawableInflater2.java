/*
 * Inflates a <drawable> element whose class attribute names a custom Drawable. The class is loaded
 * with this class's loader and built through its no-argument constructor. DrawableInflater.inflate
 * then fills it from the same parser, attributes and theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

public final class DrawableInflater2 implements DrawableDelegate {
   @Override
   public final Drawable inflate(Context context, XmlPullParser parser, AttributeSet attrs, Resources.Theme theme) {
      String className = attrs.getClassAttribute();
      if(className != null) {
         try {
            Drawable drawable = (Drawable)DrawableInflater2.class.getClassLoader().loadClass(className)
                    .asSubclass(Drawable.class).getDeclaredConstructor().newInstance();
            DrawableInflater.inflate(drawable, context.getResources(), parser, attrs, theme);
            return drawable;
         } catch (Exception exception) {
            Log.e("DrawableDelegate", "Exception while inflating <drawable>", exception);
            return null;
         }
      } else {
         return null;
      }
   }
}
