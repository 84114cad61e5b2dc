package unnamed;

import android.text.InputFilter;

/**
 * Holds the input filters given to it.
 */
public final class InputFilterHolder {
    public InputFilter[] filters = new InputFilter[0];

    public void applyFilters(InputFilter[] filters) {
        this.filters = filters;
    }
}
