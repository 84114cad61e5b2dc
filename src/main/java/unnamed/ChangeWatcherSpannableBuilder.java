package unnamed;

import android.text.SpannableStringBuilder;

/**
 * The editable text that ChangeWatcherEditableFactory makes when the framework's layout
 * change-watcher class (watcherClass) could be loaded.
 */
public class ChangeWatcherSpannableBuilder extends SpannableStringBuilder {
    public final Class<?> watcherClass;

    public ChangeWatcherSpannableBuilder(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = watcherClass;
    }
}
