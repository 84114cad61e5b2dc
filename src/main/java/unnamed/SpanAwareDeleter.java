/*
 * Deletes text around a collapsed cursor so that every BaseTextSpan in the range is removed whole.
 * deleteSpans turns the before/after counts into a range, counted in chars or, via the two
 * scanners, in code points. It widens the range to cover each span found and deletes it inside a
 * batch edit. It returns true only when it deleted something; with no span in the range nothing
 * changes and the result is false.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.view.inputmethod.InputConnection;

public final class SpanAwareDeleter {
    public final boolean deleteSpans(InputConnection connection, Editable editable, int before, int after, boolean inCodePoints) {
        boolean deleted;
        deleted = false;

        // Null arguments or negative counts return false at once.
        if(editable != null && connection != null && before >= 0 && after >= 0) {

            int start = Selection.getSelectionStart(editable);
            int end = Selection.getSelectionEnd(editable);
            boolean hasSelection;
            // A missing selection (-1) is treated like a real selection and left alone.
            if(start == -1 || end == -1 || start != end)
                hasSelection = true;
            else
                hasSelection = false;
            // only a collapsed cursor is handled
            if(!hasSelection)
            {
                int from;
                int to;
                // In code-point mode a broken surrogate pair yields -1 and nothing is deleted. In
                // char mode the range is clamped to 0 and the text length instead.
                if(inCodePoints)
                    from = findIndexBackward(editable, Math.max(before, 0), start);
                else
                    from = Math.max(start - before, 0);
                if(inCodePoints)
                    to = findIndexForward(editable, Math.max(after, 0), end);
                else
                    to = Math.min(end + after, editable.length());
                if(from != -1 && to != -1)
                {
                    BaseTextSpan spans[] = editable.getSpans(from, to, BaseTextSpan.class);
                    if(spans != null && spans.length > 0)
                    {
                        int spanFrom = from;
                        int spanTo = to;
                        int spanCount = spans.length;
                        for(int n = 0; n < spanCount; n++) {
                            BaseTextSpan span = spans[n];
                            int spanStart = editable.getSpanStart(span);
                            int spanEnd = editable.getSpanEnd(span);
                            // The range grows to the outermost span bounds. With the cursor at 10
                            // and before 1, the range is 9..10. A span over 5..12 widens it to
                            // 5..12, so more than one char is deleted.
                            spanFrom = Math.min(spanStart, spanFrom);
                            spanTo = Math.max(spanEnd, spanTo);
                        }
                        // The widened range is clamped to the text so delete gets valid bounds.
                        int deleteStart = Math.max(spanFrom, 0);
                        int deleteEnd = Math.min(spanTo, editable.length());
                        // Wrapping the delete in a batch edit lets the input connection see a
                        // single change.
                        connection.beginBatchEdit();
                        editable.delete(deleteStart, deleteEnd);
                        connection.endBatchEdit();
                        deleted = true;
                    }
                }
            }
        }
        return deleted;
    }

    // Steps back the given number of code points from start; -1 on a broken surrogate pair or bad input.
    private static int findIndexBackward(CharSequence text, int count, int start) {
        // Start must lie within 0..length. A low surrogate is counted only together with the high
        // surrogate before it. On "a" followed by a surrogate pair, start 3 and count 1 step over
        // both halves and return 1. Reaching the text start early returns 0 unless a pair is half
        // read.
        int length = text.length();
        if(start < 0 || length < start || count < 0)
            return -1;
        boolean waitingHighSurrogate = false;
        while(true) {
            if(count == 0)
                return start;
            start--;
            if(start < 0)
                return waitingHighSurrogate ? -1 : 0;
            char c = text.charAt(start);
            if(waitingHighSurrogate) {
                if(!Character.isHighSurrogate(c))
                    return -1;
                waitingHighSurrogate = false;
                count--;
            } else
            if(!Character.isSurrogate(c)) {
                count--;
            } else
            if(Character.isHighSurrogate(c)) {
                return -1;
            } else {
                waitingHighSurrogate = true;
            }
        }
    }

    // Steps forward the given number of code points from start; -1 on a broken surrogate pair or bad input.
    private static int findIndexForward(CharSequence text, int count, int start) {
        // A high surrogate is counted only together with the low surrogate after it. On "a"
        // followed by a surrogate pair, start 1 and count 1 step over both halves and return 3. A
        // lone low surrogate returns -1, and running off the end returns length unless a pair is
        // half read.
        int length = text.length();
        if(start < 0 || length < start || count < 0)
            return -1;
        boolean waitingLowSurrogate = false;
        while(true) {
            if(count == 0)
                return start;
            if(start >= length)
                return waitingLowSurrogate ? -1 : length;
            char c = text.charAt(start);
            if(waitingLowSurrogate) {
                if(!Character.isLowSurrogate(c))
                    return -1;
                waitingLowSurrogate = false;
                count--;
                start++;
            } else
            if(!Character.isSurrogate(c)) {
                count--;
                start++;
            } else
            if(Character.isLowSurrogate(c)) {
                return -1;
            } else {
                start++;
                waitingLowSurrogate = true;
            }
        }
    }
}
