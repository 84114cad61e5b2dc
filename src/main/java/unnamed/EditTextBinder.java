package unnamed;

import android.widget.EditText;

public final class EditTextBinder extends PlaceholderBase {

    public final EditText editText;
    public final EditTextWatcher watcher;

    public EditTextBinder(final EditText editText) {
        this.editText = editText;
        this.watcher = new EditTextWatcher(editText);
        this.editText.addTextChangedListener(this.watcher);
        // Lazily creates the shared factory instance.
        if (ChangeWatcherEditableFactory.instance == null) {
            synchronized (ChangeWatcherEditableFactory.instanceLock) {
                if (ChangeWatcherEditableFactory.instance == null) {
                    ChangeWatcherEditableFactory.instance = new ChangeWatcherEditableFactory();
                }
            }
        }
        this.editText.setEditableFactory(ChangeWatcherEditableFactory.instance);
    }
}
