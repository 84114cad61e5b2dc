package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

/**
 * A span that replaces an emoji's text with its glyph from the emoji font; deleting next to it
 * deletes the whole span.
 */
public abstract class BaseTextSpan extends ReplacementSpan {
    public final GlyphRecord glyphs;

    public BaseTextSpan(GlyphRecord glyphs) {
        this.glyphs = glyphs;
    }

    /** The width of the glyph in the emoji font at the paint's size; fm gets the paint's metrics. */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        Typeface old = paint.getTypeface();
        paint.setTypeface(glyphs.table.typeface);
        float width = paint.measureText(glyphs.table.chars, glyphs.index * 2, 2);
        paint.setTypeface(old);
        return Math.round(width);
    }
}
