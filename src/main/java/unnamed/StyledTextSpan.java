/*
 * Span that draws two chars from its glyph table using the table's typeface. It then restores the
 * paint's previous typeface, so text drawn later with the same paint is unaffected.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import java.util.Objects;

public final class StyledTextSpan 
extends  BaseTextSpan
{
	public StyledTextSpan(GlyphRecord glyphs)
	{
		super(glyphs);
	}
	
	@Override public final void draw(Canvas canvas, CharSequence text,
			int start, int end, float x, int top, int y, int bottom, Paint paint)
	{
		Objects.requireNonNull(EmojiCompatHolder.getInstance());
		    float   yFloat     = y;
   Typeface fontType   = glyphs.table.typeface;
    Typeface oldType = paint.getTypeface();
    paint.setTypeface   (fontType);

    	char[] glyphData = glyphs.table.chars;
    	// Each glyph occupies two chars, so index 3 starts drawing at char 6.
    	int   char0  = glyphs.index*2;
		canvas.drawText(glyphData,char0,2,x,yFloat, paint);
		paint.setTypeface(oldType);
	}
}
