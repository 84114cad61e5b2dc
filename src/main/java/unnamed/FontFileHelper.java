package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.graphics.TypefaceCompatUtil;

import java.io.File;
import java.io.InputStream;

/** Font files written to the cache so a Typeface can be made from them (the library's TypefaceCompatUtil does the work). */
public final class FontFileHelper {

    private FontFileHelper() {
    }

    /** A new file in the cache folder, or null when none can be made. */
    public static File getCacheFile(Context context) {
        return TypefaceCompatUtil.getTempFile(context);
    }

    /** Copies the stream into file; false on failure. */
    public static boolean writeToFile(File file, InputStream input) {
        return TypefaceCompatUtil.copyToFile(file, input);
    }

    /** Copies the raw resource into file; false on failure. */
    public static boolean writeResourceToFile(File file, Resources resources, int resourceId) {
        return TypefaceCompatUtil.copyToFile(file, resources, resourceId);
    }
}
