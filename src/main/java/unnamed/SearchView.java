package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The app's SearchView: androidx's, with the members that SearchTextWatcher and
 * SearchViewRunnable use under androidx's names, which androidx keeps to itself. The query text
 * and views are plain fields and the methods leave the view as it is.
 */
public class SearchView extends androidx.appcompat.widget.SearchView {
    public EditText mSearchSrcTextView;
    public CharSequence mUserQuery;
    public String mOldQueryText;
    public Refresher mOnQueryChangeListener;

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateSubmitButton(boolean value) {
    }

    public void updateVoiceButton(boolean value) {
    }

    public void updateCloseButton() {
    }

    public void updateSubmitArea() {
    }

    public void updateFocusedState() {
    }
}
