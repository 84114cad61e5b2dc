/*
 * Wraps an EditText's input connection so that each keyboard request to delete text around the
 * cursor first goes to a SpanAwareDeleter; only when it reports nothing handled does the wrapped
 * connection delete as usual.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * An EditText's input connection on which deleting next to an emoji span deletes the whole span.
 */
public class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final EditText editText;
    public final SpanAwareDeleter deleter = new SpanAwareDeleter();

    public EmojiAwareInputConnection(EditText editText, InputConnection target, EditorInfo info) {
        // Passing false makes the wrapper immutable, so setTarget cannot swap the target
        // connection later.
        super(target, false);
        this.editText = editText;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        return deleter.deleteSpans(this, editText.getEditableText(), beforeLength, afterLength, false)
                || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override
    public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // The last argument is true here, so the deleter knows these lengths come from the
        // code-point variant.
        return deleter.deleteSpans(this, editText.getEditableText(), beforeLength, afterLength, true)
                || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
