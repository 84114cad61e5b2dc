package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A layout attribute's reference to a drawable resource by name ("@drawable/name" keeps "name").
 */
public class DrawableRef {
    public final String name;

    public DrawableRef(String name) {
        this.name = name;
    }

    /** The app's drawable of that name, or null when there is none. */
    public Drawable load(Context context) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
