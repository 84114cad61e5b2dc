package unnamed;

import android.text.InputFilter;

/**
 * No method here returns normally; every call ends in an exception.
 */
public class FilterHelper {

    // Always throws NullPointerException.
    public InputFilter[] applyFilters(InputFilter[] filters) {
        throw null;
    }

    // Always throws NullPointerException.
    public void setFilterEnabled(boolean enabled) {
        throw null;
    }

    // Always throws NullPointerException, as setFilterEnabled does.
    public void setEnabled(boolean enabled) {
        setFilterEnabled(enabled);
    }

    // Always throws NullPointerException.
    public void setFilterVisible(boolean visible) {
        throw null;
    }

    // Always throws NullPointerException, as applyFilters does.
    public void setFilters(InputFilter[] filters) {
        applyFilters(filters);
    }

    // A locked filter is a disabled one; always throws NullPointerException, as setFilterEnabled does.
    public void setLocked(boolean locked) {
        setFilterEnabled(!locked);
    }

}
