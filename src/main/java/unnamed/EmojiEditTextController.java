package unnamed;

import android.widget.EditText;

/**
 * Holds the emoji support (text watcher and editable factory) set up on one EditText.
 */
public class EmojiEditTextController {
    public final EditTextBinder support;

    public EmojiEditTextController(EditText editText) {
        this.support = new EditTextBinder(editText);
    }
}
