package unnamed;

import android.graphics.drawable.Drawable;

/** A hair colour button of character creation, and whether it is the chosen colour. */
public final class ColorEntry {
    public final Drawable drawable;
    public boolean selected;

    public ColorEntry(Drawable drawable) {
        this.drawable = drawable;
    }
}
