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
        EditText editText = searchView._͍ͫ̀;
        if (editText == null){
            return;
        }
        CharSequence text = editText.getText();
        searchView._̧ͣ͞ = text;
        boolean isEmpty = TextUtils.isEmpty(text);
        searchView._̮͍͡(!isEmpty);
        searchView._ͧͫ͝(isEmpty);
        searchView._̯ͭ͢();
        searchView._̗̔͛();
        // Refreshes only when the text differs from the value stored on the previous call. Storing
        // it afterwards means the same text repeated does not refresh again.
        if (searchView._̧͌͘ != null && !TextUtils.equals(charSequence, searchView._̨̈́̀)) {
            charSequence.toString();
            searchView._̧͌͘.refresh();
        }
        searchView._̨̈́̀ = charSequence.toString();
    }
}
