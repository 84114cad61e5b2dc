/*
 * Keeps a SearchView in step with its query field: each text change stores the field's text as the
 * user query, updates the submit, voice, close and submit-area controls, and refreshes the
 * query-change listener when the text differs from the previous query.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;


public final class SearchTextWatcher implements TextWatcher {
    public final SearchView searchView;

    public SearchTextWatcher(SearchView view) {
        searchView = view;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        EditText editText = searchView.mSearchSrcTextView;
        if (editText == null){
            return;
        }
        CharSequence text = editText.getText();
        searchView.mUserQuery = text;
        boolean isEmpty = TextUtils.isEmpty(text);
        // Submit is enabled for non-empty text and voice only for empty text, so exactly one of
        // the two is passed true.
        searchView.updateSubmitButton(!isEmpty);
        searchView.updateVoiceButton(isEmpty);
        searchView.updateCloseButton();
        searchView.updateSubmitArea();
        if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
            charSequence.toString();
            searchView.mOnQueryChangeListener.refresh();
        }
        // Saving the text after the comparison makes the next change compare against this one, so
        // unchanged text causes no refresh.
        searchView.mOldQueryText = charSequence.toString();
    }
}
