package unnamed;

import android.text.InputFilter;

/** Input that keeps the filters it is given. */
public class FilteredInput {
    public InputFilter[] filters = new InputFilter[0];

    public void applyFilters(InputFilter[] filters) {
        this.filters = filters;
    }
}
