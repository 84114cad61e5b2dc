package unnamed;

import android.text.InputFilter;

/**
 * Text filtering for a TextView before emoji support: filters pass unchanged and the settings do
 * nothing. TextFilterController does the work once emoji support is loaded.
 */
public class TextFilterCompat {
    public InputFilter[] filter(InputFilter[] filters) {
        return filters;
    }

    public void setAllCaps(boolean enabled) {
    }

    public void setSingleLine(boolean enabled) {
    }

    public void setEnabled(boolean enabled) {
    }

    public void enable(boolean enabled) {
    }

    public void setActive(boolean active) {
    }

    public void setInactive(boolean inactive) {
    }

    public void setVisible(boolean visible) {
    }

    public void setFocusable(boolean focusable) {
    }

    public void setFlag(boolean flag) {
    }

    public void setFiltered(boolean filtered) {
    }

    public void apply(boolean enabled) {
    }

    public void applyFilter(boolean enabled) {
    }

    public void setFilters(InputFilter[] filters) {
    }

    public void apply(InputFilter[] filters) {
    }

    public void applyFilter(InputFilter[] filters) {
    }

    public void applyFilters(InputFilter[] filters) {
    }

    public void fillFilters(InputFilter[] filters) {
    }

    public void setRecycleSiblings(InputFilter[] filters) {
    }
}
