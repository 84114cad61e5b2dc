/*
 * Holds two text helpers. The static deleteSpan removes a whole span at the cursor. matchKey
 * decides whether a GlyphRecord is supported and caches the answer in font.state. An instance
 * keeps a glyph table, a holder and a checker given at construction; only the checker is read
 * here, cast to GlyphSupportChecker.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.KeyEvent;

import androidx.emoji2.text.EmojiCompat;

import java.nio.ByteBuffer;

public final class SpanDeleteKeyHelper {
    public EmojiCompat.GlyphChecker checker;
    public final GlyphTable table;
    public final EmptyHolder holder;

    public SpanDeleteKeyHelper(GlyphTable glyphTable, EmptyHolder header, EmojiCompat.GlyphChecker supportLevel) {
        this.holder = header;
        this.table = glyphTable;
        this.checker = supportLevel;
    }

    /**
     * Removes a whole DeleteKeySpan in one keystroke. Backspace matches a span ending at the
     * cursor, forward delete one starting there, and either key a span strictly containing the
     * cursor. Only the first matching span is deleted.
     */
    public static boolean deleteSpan(Editable text, KeyEvent event, boolean isBackspace) {
        // A key pressed with any modifier is left to normal handling.
        if (!KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            return false;
        }
        int currentTextPosition = Selection.getSelectionStart(text);
        int nextTextPosition = Selection.getSelectionEnd(text);
        // Only a collapsed selection with a valid cursor qualifies; a selected range or a missing
        // selection returns false.
        if ((currentTextPosition != -1 && nextTextPosition != -1 && currentTextPosition == nextTextPosition) ? false : true) {
            return false;
        }
        // Collects the spans touching the cursor, and the loop below tests each one's bounds.
        BaseTextSpan[] spans = text.getSpans(currentTextPosition, nextTextPosition, BaseTextSpan.class);
        if (spans != null && spans.length > 0) {
            for (BaseTextSpan span : spans) {
                int startOfSpan = text.getSpanStart(span);
                int endOfSpan = text.getSpanEnd(span);
                if ((isBackspace && endOfSpan == currentTextPosition) || ((!isBackspace && startOfSpan == currentTextPosition) || (currentTextPosition > startOfSpan && currentTextPosition < endOfSpan))) {
                    text.delete(startOfSpan, endOfSpan);
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean matchKey(CharSequence text, int start, int end, GlyphRecord font) {
        // A state of 0 means not yet checked; the result is cached as 2 for supported or 1 for
        // unsupported, so the checker runs at most once per record.
        if (font.state == 0) {
            ByteBufferTable bt = font.getTableData();
            if (bt == null) {
                return false;
            }
            // An offset of 0 means the field is absent from the table, and the flag then defaults
            // to 0.
            int fieldOffset = bt.offset(8);
            short flagValue;
            if (fieldOffset != 0) {
                ByteBuffer buffer = bt.buffer;
                if (buffer == null) {
                    return false;
                }
                // The field is read at an absolute index, the table's own position plus the field
                // offset.
                flagValue = buffer.getShort(fieldOffset + bt.position);
            } else {
                flagValue = 0;
            }
            GlyphSupportChecker gc = (GlyphSupportChecker) this.checker;
            if (gc != null) {
                font.state = gc.hasGlyph(text, start, end, flagValue) ? 2 : 1;
            } else {
                // With no checker the record counts as supported, but nothing is cached and state
                // stays 0.
                return true;
            }
        }
        return font.state == 2;
    }
}
