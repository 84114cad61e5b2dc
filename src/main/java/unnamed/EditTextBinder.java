/*
 * Binds an EditText to an EmojiInputWatcher as its text-change listener and installs one
 * process-wide ChangeWatcherEditableFactory as the field's editable factory.
 */
package unnamed;

import android.widget.EditText;

public final class EditTextBinder extends PlaceholderBase {

    public final EditText editText;
    public final EmojiInputWatcher watcher;

    public EditTextBinder(final EditText editText) {
        this.editText = editText;
        this.watcher = new EmojiInputWatcher(editText);
        this.editText.addTextChangedListener(this.watcher);
        // Lazily creates the shared factory instance.
        if (ChangeWatcherEditableFactory.instance == null) {
            synchronized (ChangeWatcherEditableFactory.LOCK) {
                // The check is repeated under LOCK so a thread that waited on the lock does not
                // replace a factory another thread has just created.
                if (ChangeWatcherEditableFactory.instance == null) {
                    ChangeWatcherEditableFactory.instance = new ChangeWatcherEditableFactory();
                }
            }
        }
        this.editText.setEditableFactory(ChangeWatcherEditableFactory.instance);
    }
}
