package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;

/**
 * Makes the typeface of a font family from the font files a provider gave: the file that best
 * fits the style is read through the content resolver.
 */
public class FontMatcher extends FontManager {
    public static final FontMatcher instance = new FontMatcher();

    /** null when there is no file or it cannot be read. */
    public Typeface findTypeface(Context context, UriRequest[] files, int style) {
        if (files.length == 0) {
            return null;
        }
        UriRequest best = matchUri(files, style);
        try (InputStream input = context.getContentResolver().openInputStream(best.uri)) {
            return input == null ? null : createFromStream(context, input);
        } catch (IOException e) {
            return null;
        }
    }
}
