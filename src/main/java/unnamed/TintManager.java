package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * Loads drawables by resource id for the app's widgets, and makes the colour filters that tint
 * them.
 */
public class TintManager {
    public InflateDelegate inflateDelegate;

    public static TintManager create() {
        return new TintManager();
    }

    /** A filter that blends color into what it draws with mode. */
    public static PorterDuffColorFilter getPorterDuffColorFilter(int color, PorterDuff.Mode mode) {
        return new PorterDuffColorFilter(color, mode);
    }

    /** The drawable of that id, vector drawables included. */
    public Drawable getDrawable(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }

    /**
     * The default tint of the drawable of that id. Only appcompat's own widget drawables have one,
     * so the app's drawables get null.
     */
    public ColorStateList getTintList(Context context, int id) {
        return null;
    }
}
