package unnamed;

import android.text.InputFilter;

/**
 * A text field's target for input filters: it keeps the ones applied.
 */
public final class InputFilterTarget {
    public InputFilter[] filters = new InputFilter[0];

    public void applyFilters(InputFilter[] filters) {
        this.filters = filters;
    }
}
