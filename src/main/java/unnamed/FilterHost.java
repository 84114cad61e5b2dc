package unnamed;

import android.text.InputFilter;

/**
 * Holds the input filters that apply to a text field.
 */
public final class FilterHost {
    public InputFilter[] filters = new InputFilter[0];

    public void applyFilters(InputFilter[] filters) {
        this.filters = filters;
    }
}
