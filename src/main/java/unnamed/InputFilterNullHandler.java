package unnamed;

import android.text.InputFilter;

/**
 * Takes the input filters that a text field would have had; it keeps them.
 */
public final class InputFilterNullHandler {
    public InputFilter[] filters = new InputFilter[0];

    public void handle(InputFilter[] filters) {
        this.filters = filters;
    }
}
