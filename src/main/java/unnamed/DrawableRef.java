package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A layout attribute's reference to a drawable resource by name ("@drawable/name" keeps "name").
 */
public class DrawableRef {
    public final String name;
    /** The resource id once load has found it; 0 before. */
    public int resId;

    public DrawableRef(String name) {
        this.name = name;
    }

    /** The app's drawable of that name, or null when there is none. */
    public Drawable load(Context context) {
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return resId == 0 ? null : context.getDrawable(resId);
    }
}
